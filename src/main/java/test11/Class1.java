package test11;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Class1 class provides a Java interface to an M-function.
 * It provides a Java constructor so that the user may construct an object,
 * and then invoke the associated M-function as Java void method named <code>test11()
 * throws MWException</code>. Because the MATLAB compiler supports
 * returning multiple values from MATLAB functions, additional arguments to
 * <code>test11()</code> are provided for retrieval of multiple return values.
 * The user is quite responsible for constructing these return values with the
 * correct type.  A shallow object layout makes construction easier.
 */
public class Class1 extends MWComponentInstance<Class1>
{
    /**
     * Keep track of all the existing Disposable proxies that have not been destroyed yet.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Internal ID used to represent this M-function
     */
    private static final MWFunctionSignature sTest11Signature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has varargout = */ false,
                                /* function name = */ "test11",
                                /* max inputs = */ 0,
                                /* has varargin = */ false);

    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call
     */
    private Class1 (final MWMCR mcr) throws MWException
    {
        // Registration comes after super(mcr) returns, so a construction that throws is never
        // added to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Class1.class) {
            // sInstances is static and shared across threads, so every access holds the
            // Class1.class lock, the same one dispose() and disposeAllInstances() use.
            sInstances.add(this);
        }
    }

    /**
     * Constructor - Constructs a new instance of the <code>Class1</code> Java
     * class.
     *
     * @throws MWException An error has occurred during the function call
     */
    public Class1() throws MWException
    {
        // Uses the factory defaults: the CTF archive is found through this class's class loader
        // and extracted to the cache.
        this(Test11MCRFactory.newInstance());
    }

    
    // Extracts to and loads the CTF archive from the given directory
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extraction location and the directory the CTF archive
        // is read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructor - Constructs a new instance of the <code>Class1</code> Java
     * class.  This <code>Class1</code> will be loaded from the CTF
     * archive at the location specified by <code>path</code>. If the archive
     * does not exist at <code>path</code>, <code>Class1</code> will
     * attempt to load the component from
     * the parent CTF archive.
     * @param path The path to the CTF archive used to instantiate this
     * <code>Class1</code>.
     *
     * @throws MWException An error has occurred during the function call
     */
    public Class1(String path) throws MWException
    {
        this(Test11MCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Constructor - Constructs a new instance of the <code>Class1</code> Java
     * class using the given <code>MWComponentOptions</code>.
     * @param componentOptions The <code>MWComponentOptions</code>
     *                       used to create this <code>Class1</code>
     * @throws MWException An error has occurred during the function call
     */
    public Class1(final MWComponentOptions componentOptions) throws MWException
    {
        // If componentOptions has no CTF source, the factory fills in the default class-loader
        // source on a new options object.
        this(Test11MCRFactory.newInstance(componentOptions));
    }

    /**
     * Disposes of this <code>Class1</code> and all its associated resources.
     */
    public void dispose()
    {
        // The finally block removes the entry even when super.dispose() throws, so the static set
        // never keeps a disposed instance reachable.
        try {
            super.dispose();
        } finally {
            synchronized(Class1.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the first M-function specified in the parent CTF archive.
     * @param args Array of Strings corresponding to inputs to the first M-function
     * specified in the parent CTF archive.
     */
    public static void main (String[] args)
    {
        // This MWMCR is separate from any Class1 and is never added to sInstances, so
        // disposeAllInstances() does not reach it. Any error is printed rather than rethrown.
        try {
            MWMCR mcr = Test11MCRFactory.newInstance();
            mcr.runMain( sTest11Signature, args);
            mcr.dispose();
            
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes of all instances of <code>Class1</code>
     * created using this classloader.
     */
    static public void disposeAllInstances()
    {
        // Java monitors are reentrant, so each dispose() can take the Class1.class lock again
        // while this block holds it.
        synchronized(Class1.class) {
            // dispose() removes each instance from sInstances, so iterate over a copy
            for (Disposable i : new ArrayList<Disposable>(sInstances))
                i.dispose();
            // Each Class1.dispose() already removes its own entry. Clearing afterwards also drops
            // any entry whose dispose() did not.
            sInstances.clear();
        }
    }


    /**
     * Provides the interface for calling the <code>test11</code> 
     * M-function where the first argument, an Object array of
     * length <code>nargout<code>, contains the return outputs
     * outputs, and the second argument, an Object array of
     * length <code>nargin</code>, contains all required
     * inputs to the M-function, where <code>nargin</code> and
     * <code>nargout</code> are determined by the allocation
     * and initialization of the input Object arrays, 
     * respectively.
     *
     * @param lhs array in which to place output.
     * @param rhs array containing inputs.
     * @throws MWException An error has occurred during the function call
     */
    public void test11(List lhs, List rhs) throws MWException
    {
        // The signature allows 0 outputs and 0 inputs, and the MCR checks lhs and rhs against it.
        fMCR.invoke(lhs, rhs, sTest11Signature);
    }

    /**
     * Provides the interface for calling the <code>test11</code> 
     * M-function where the first argument, an Object array of
     * length <code>nargout<code>, contains the return outputs
     * outputs, and the second argument, an Object array of
     * length <code>nargin</code>, contains all required
     * inputs to the M-function, where <code>nargin</code> and
     * <code>nargout</code> are determined by the allocation
     * and initialization of the input Object arrays, 
     * respectively.
     *
     * @param lhs array in which to place output.
     * @param rhs array containing inputs.
     * @throws MWException An error has occurred during the function call
     */
    public void test11(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList wraps the arrays without copying, so outputs the MCR writes into the list
        // appear in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTest11Signature);
    }

    /*
     * Provides the interface for calling the <code>test11</code> 
     * M-function where all outputs are returned in Object array
     * and inputs are provided in an array.
     *
     * @param rhs array containing inputs.
     * @return array containing outputs
     * @throws MWException An error has occurred during the function call
     */
    public Object[] test11(Object ... rhs) throws MWException
    {
        // Sized to the signature's maximum of 0 outputs, so the returned array is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sTest11Signature), sTest11Signature);
        return lhs;
    }
}
