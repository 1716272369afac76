// Plain stand-in for the component runtime (MCR): only what the test11 component calls.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
