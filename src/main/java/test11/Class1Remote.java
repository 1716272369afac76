package test11;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>Class1Remote</code> remote interface to be used by 
 * clients who will call methods of the <code>test11</code> 
 * M-function. 
*/
public interface Class1Remote extends Poolable
{

    /**
     * Provides the interface for calling the <code>test11</code> 
     * M-function where all outputs are returned in Object array
     * and inputs are provided in an array.
     *
     * @param rhs array containing inputs.
     * @return array containing outputs
     * @throws RemoteException An error has occurred during the function call
     */
    public Object[] test11 (Object ... rhs) throws RemoteException;

    /**
     * Declared with RemoteException so a pooled remote instance can be released through the same
     * interface as test11.
     */
    public void dispose() throws RemoteException;

}
