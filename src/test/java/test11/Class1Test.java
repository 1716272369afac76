/*
 * Tests the test11 wrapper Class1 against the runtime stub: each test builds instances in one way
 * and checks where the archive is found and extracted, how argument counts are checked and what
 * dispose does. The checks rest on files appearing on disk, on thrown MWExceptions and on the
 * private static set sInstances, read by reflection. The temporary folder rule gives each test its
 * own folders, and the @After hook disposes every instance so no test leaves live entries in the
 * shared set.
 */
package test11;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Class1Test
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void disposeAll()
    {
        Class1.disposeAllInstances();
    }

    /**
     * The field is static, so get takes null; the cast fails with a ClassCastException if the
     * field holds anything but a Set.
     */
    private static Set<?> liveInstances() throws Exception
    {
        Field field = Class1.class.getDeclaredField("sInstances");
        field.setAccessible(true);
        return (Set<?>) field.get(null);
    }

    /**
     * Swaps System.err for a buffer so a test can read what main prints. The finally block
     * restores the real stream even if main throws, since later tests would otherwise write into
     * the buffer.
     */
    private static String mainErrors(String... args)
    {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            Class1.main(args);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    public void mainRunsTest11AndPrintsErrorsInsteadOfThrowing()
    {
        // With no arguments main prints nothing. One argument is more than test11 takes, and main
        // is expected to print the MWException, carrying the stub's "Too many input arguments"
        // text, instead of throwing it.
        assertEquals("", mainErrors());
        String error = mainErrors("extra");
        assertTrue(error, error.contains("MWException") && error.contains("Too many input"));
    }

    @Test
    public void defaultComponentExtractsToTheCache() throws Exception
    {
        // The folder name must match the id Class1 hands the runtime, because the default location
        // extracts into java.io.tmpdir under that id. Deleting the file first means the assertion
        // proves this call extracted it, not an earlier run.
        File extracted = new File(System.getProperty("java.io.tmpdir"),
                                  "test11_C07A2A278393348136F22ABA25D5CD56/test11.m");
        extracted.delete();
        new Class1().test11();
        assertTrue(extracted.isFile());
    }

    @Test
    public void folderComponentReadsTheFolderArchive() throws Exception
    {
        File folder = tmp.newFolder();
        // Both entries are empty. test11.m is needed because the stub's invoke fails when the
        // extract folder lacks it. fromFolder.txt exists only in this archive, so finding it
        // proves the folder's archive was read rather than the class-path one.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "test11.ctf")))) {
            zip.putNextEntry(new ZipEntry("test11.m"));
            zip.putNextEntry(new ZipEntry("fromFolder.txt"));
        }
        new Class1(folder.getPath()).test11();
        assertTrue(new File(folder, "fromFolder.txt").isFile());
    }

    @Test
    public void folderWithoutArchiveFallsBackToTheClassPath() throws Exception
    {
        // The folder has no test11.ctf, so MWCtfDirectorySource falls back to the class-path
        // resource. test11.m showing up here proves that archive was extracted into the folder.
        File folder = tmp.newFolder();
        new Class1(folder.getPath()).test11();
        assertTrue(new File(folder, "test11.m").isFile());
    }

    @Test
    public void optionsWithoutSourceGetTheDefaultOnACopy() throws Exception
    {
        File folder = tmp.newFolder();
        // The source is null; the caller's options must stay unchanged while the given extract
        // folder is still used.
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()), null);
        new Class1(options).test11();
        assertNull(options.getCtfSource());
        assertTrue(new File(folder, "test11.m").isFile());
    }

    @Test
    public void missingArchiveFails()
    {
        // getResource on Object.class looks beside java.lang.Object, where there is no test11.ctf.
        // The stub then throws, naming the file in the message.
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                                            new MWCtfClassLoaderSource(Object.class));
        MWException e = assertThrows(MWException.class, () -> new Class1(options));
        assertTrue(e.getMessage(), e.getMessage().contains("test11.ctf"));
    }

    @Test
    public void test11InItsThreeForms() throws Exception
    {
        Class1 c = new Class1();
        // Covers the list form, the array form and the no-argument form; the last is expected to
        // return zero outputs.
        c.test11(new ArrayList<Object>(), new ArrayList<Object>());
        c.test11(new Object[0], new Object[0]);
        assertEquals(0, c.test11().length);
    }

    @Test
    public void moreOutputsOrInputsThanTheSignatureFail() throws Exception
    {
        Class1 c = new Class1();
        // Even one output slot, or one input, is rejected, so test11's signature allows zero of
        // each and no varargs.
        assertThrows(MWException.class, () -> c.test11(new Object[1], new Object[0]));
        assertThrows(MWException.class, () -> c.test11("input"));
    }

    @Test
    public void disposeReleasesTheComponent() throws Exception
    {
        Class1 c = new Class1();
        // Once disposed, the stub's invoke throws on its disposed flag, and the instance must also
        // leave sInstances.
        c.dispose();
        assertThrows(MWException.class, () -> c.test11());
        assertFalse(liveInstances().contains(c));
    }

    @Test
    public void disposeAllInstancesReleasesEveryComponent() throws Exception
    {
        Class1 a = new Class1();
        Class1 b = new Class1();
        Class1.disposeAllInstances();
        assertThrows(MWException.class, () -> a.test11());
        assertThrows(MWException.class, () -> b.test11());
        assertTrue(liveInstances().isEmpty());
    }
}
