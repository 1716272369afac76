// Calls test11 on a Class1, then remotely through Class1Remote over RMI on localhost.
// A real host's remoting hands the client its Class1Remote; here main does that host part itself.
// Run after the build: java -cp target/classes examples/Class1Example.java [port]
import test11.Class1;
import test11.Class1Remote;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

public class Class1Example
{
    public static void main(String[] args) throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : freePort();

        Class1 local = new Class1();
        System.out.println("local test11 returned " + local.test11().length + " outputs");

        // Host: a Class1Remote that forwards to a Class1, an MWException reaching the client as a RemoteException.
        Class1 component = new Class1();
        Class1Remote host = (Class1Remote) Proxy.newProxyInstance(
            Class1Remote.class.getClassLoader(), new Class<?>[] {Class1Remote.class}, (proxy, method, params) -> {
                try {
                    return Class1.class.getMethod(method.getName(), method.getParameterTypes()).invoke(component, params);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof MWException)
                        throw new RemoteException(e.getCause().getMessage(), e.getCause());
                    throw e.getCause();
                }
            });
        Registry registry = LocateRegistry.createRegistry(port);
        try {
            registry.bind("Class1", UnicastRemoteObject.exportObject(host, 0));

            // Client.
            Class1Remote remote = (Class1Remote) LocateRegistry.getRegistry("localhost", port).lookup("Class1");
            System.out.println("remote test11 returned " + remote.test11().length + " outputs");
            try {
                remote.test11("one input");
                throw new IllegalStateException("test11 with one input did not fail");
            } catch (RemoteException e) {
                System.out.println("remote test11 with one input failed: " + e);
            }
            remote.dispose();
        } finally {
            Class1.disposeAllInstances();
            UnicastRemoteObject.unexportObject(host, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }

    private static int freePort() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
