package test11;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * <code>Test11MCRFactory</code> initializes the component options,
 * CTF archive, and user options associated with test11.
 *
 */
public class Test11MCRFactory
{
    /**
     * Component's uuid
     */
    private static final String sComponentId = "test11_C07A2A278393348136F22ABA25D5CD56";

    /**
     * Component's default options
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
                               MWCtfExtractLocation.EXTRACT_TO_CACHE,
                               new MWCtfClassLoaderSource(
                                                          Test11MCRFactory.class)
                               );
    /**
     * Only the static newInstance methods are used, so instances are never created.
     */
    private Test11MCRFactory()
    {
        //Never called.
    }

    /**
     * Creates a new <code>MWMCR</code> instance 
     * associated with this CTF archive. This method allows the user
     * to override the default settings of 
     * <code>MWComponentOptions</code>, where options specified in
     * <code>componentOptions</code> ovverride default options.
     * @param componentOptions Represents the options associated 
     * with this CTF archive
     * @return An instance of MWMCR
     * @throws MWException An error has occurred during the function call 
     *
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
    throws MWException
    {
        // With no CTF source given, a new options object is built from the caller's, and
        // setCtfSource changes that object instead of the caller's one.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.
                                          getCtfSource());
        }
        return MWMCR.newInstance(
                                 componentOptions,
                                 Test11MCRFactory.class,
                                 sComponentName, 
                                 sComponentId,
                                 new int[]{9,5,0}
                                 );
    
    }

    /**
     * Creates a new <code>MWMCR</code> instance 
     * associated with this CTF archive. This method uses 
     * the default options for <code>MWComponentOptions</code>.
     * @return An instance of  MWMCR
     * @throws MWException An error has occurred during the function call
     *
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already carry a CTF source, so the branch above is not taken here.
        return newInstance(sDefaultComponentOptions);
    }

    /**
     * Read only inside newInstance, so placing it after the methods does not affect initialization
     * order.
     */
    private static final String sComponentName = "test11";
}
