// Plain stand-in for the component runtime (MCR): only what the test11 component calls.
package com.mathworks.toolbox.javabuilder;

import java.net.URL;

/** The archive is the resource beside the given class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> sourceClass)
    {
        fClass = sourceClass;
    }

    public URL find(String fileName, Class<?> componentClass)
    {
        return fClass.getResource(fileName);
    }

    public String toString()
    {
        return "the class path beside " + fClass.getName();
    }
}
