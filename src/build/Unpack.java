// Run by maven-antrun-plugin (<java sourcefile>): args = <path list of .aar/.apklib files> <classes dir> <apklib dir>.
// Copies the contents of classes.jar of every AAR into <classes dir> (so they are on the compile and test class path)
// and src/ + res/ of every apklib into <apklib dir>.
import java.io.File;
import java.io.InputStream;
import java.nio.file.*;
import java.util.zip.*;

public class Unpack {
    public static void main(String[] args) throws Exception {
        for (String lib : args[0].split(File.pathSeparator)) {
            if (lib.endsWith(".aar")) {
                try (ZipFile aar = new ZipFile(lib)) {
                    ZipEntry jar = aar.getEntry("classes.jar");
                    if (jar == null) continue;
                    try (ZipInputStream in = new ZipInputStream(aar.getInputStream(jar))) {
                        for (ZipEntry e; (e = in.getNextEntry()) != null; ) copy(in, e, Paths.get(args[1]));
                    }
                }
            } else if (lib.endsWith(".apklib")) {
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(lib)))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        if (e.getName().startsWith("src/") || e.getName().startsWith("res/")) copy(in, e, Paths.get(args[2]));
                    }
                }
            }
        }
    }

    static void copy(InputStream in, ZipEntry e, Path dir) throws Exception {
        if (e.isDirectory() || e.getName().startsWith("META-INF/")) return;
        Path out = dir.resolve(e.getName()).normalize();
        if (!out.startsWith(dir)) throw new IllegalStateException("bad entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }
}
