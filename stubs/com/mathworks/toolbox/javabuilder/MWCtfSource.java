// Plain stand-in for the component runtime (MCR): only what the test11 component calls.
package com.mathworks.toolbox.javabuilder;

import java.net.URL;

/** Where a component's CTF archive is read from. */
public interface MWCtfSource
{
    /** The archive named fileName, or null where there is none. */
    URL find(String fileName, Class<?> componentClass);
}
