// Plain stand-in for the component runtime (MCR): only what the test11 component calls.
// It finds and extracts the CTF archive and checks each call against the function's signature;
// running the function's own code is the engine's work and is not rebuilt here.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR
{
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException
    {
        String fileName = name + ".ctf";
        URL archive = options.getCtfSource().find(fileName, componentClass);
        if (archive == null)
            throw new MWException("CTF archive " + fileName + " not found in " + options.getCtfSource());
        File folder = options.getExtractLocation().getFolder(id);
        try (ZipInputStream zip = new ZipInputStream(archive.openStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Path target = folder.toPath().resolve(entry.getName());
                if (entry.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract " + archive + " to " + folder + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<?> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return rhs == null ? Collections.emptyList() : Arrays.asList(rhs);
    }

    /**
     * Unlike the real runtime, which runs the named function and fills lhs with its outputs, this
     * stub only checks the argument counts and that the extracted folder holds the function's .m
     * file, and leaves lhs as it came.
     */
    public void invoke(List<?> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed)
            throw new MWException("The runtime instance has been disposed");
        if (lhs.size() > signature.maxOutputs && !signature.hasVarargout)
            throw new MWException("Too many output arguments for " + signature.name);
        if (rhs.size() > signature.maxInputs && !signature.hasVarargin)
            throw new MWException("Too many input arguments for " + signature.name);
        if (!new File(fFolder, signature.name + ".m").isFile())
            throw new MWException("The CTF archive holds no function " + signature.name);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Collections.emptyList(), getRhsCompat(args, signature), signature);
    }

    public void dispose()
    {
        fDisposed = true;
    }
}
