// Plain stand-in for the component runtime (MCR): only what the test11 component calls.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder a CTF archive is extracted into. */
public class MWCtfExtractLocation
{
    /** A folder for the component under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public File getFolder(String componentId)
    {
        return fPath == null ? new File(System.getProperty("java.io.tmpdir"), componentId) : new File(fPath);
    }
}
