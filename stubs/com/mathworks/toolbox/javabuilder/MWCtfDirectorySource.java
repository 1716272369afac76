// Plain stand-in for the component runtime (MCR): only what the test11 component calls.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** The archive is the file in the given folder, else the component's parent archive on the class path. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fDirectory;

    public MWCtfDirectorySource(String path)
    {
        fDirectory = new File(path);
    }

    public URL find(String fileName, Class<?> componentClass)
    {
        File file = new File(fDirectory, fileName);
        if (!file.isFile())
            return componentClass.getResource(fileName);
        try {
            return file.toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public String toString()
    {
        return fDirectory.getPath() + " or the class path";
    }
}
