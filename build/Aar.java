// Build step, run by exec-maven-plugin: unpacks the AARs that copy-dependencies put in target/aar
// (classes into target/classes) and target/aar-test (into target/test-classes), then runs aapt to
// make R and target/resources.ap_ from the app's res, the AARs' res and the assets.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Aar {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target");
        List<String> aapt = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target/generated-sources/r", "-F", "target/resources.ap_", "-A", "src/main/assets",
                "-S", "src/main/res", "--extra-packages",
                "android.support.v7.appcompat:android.support.coordinatorlayout:android.support.v7.recyclerview:android.support.compat"));
        unpack(target.resolve("aar"), target.resolve("classes"), target.resolve("aar-res"), aapt);
        unpack(target.resolve("aar-test"), target.resolve("test-classes"), null, null);
        Files.createDirectories(target.resolve("generated-sources/r"));
        System.exit(new ProcessBuilder(aapt).directory(base.toFile()).inheritIO().start().waitFor());
    }

    static void unpack(Path aars, Path classes, Path resRoot, List<String> aapt) throws IOException {
        if (!Files.isDirectory(aars)) return;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : files) {
                Path res = resRoot == null ? null : resRoot.resolve(aar.getFileName().toString());
                boolean hasRes = false;
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String name = e.getName();
                        if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                            extract(new ZipInputStream(zip.getInputStream(e)), classes);
                        } else if (res != null && name.startsWith("res/") && !e.isDirectory()) {
                            Path out = res.resolve(name);
                            Files.createDirectories(out.getParent());
                            Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                            hasRes = true;
                        }
                    }
                }
                if (hasRes) {
                    aapt.add("-S");
                    aapt.add(res.resolve("res").toString());
                }
            }
        }
    }

    static void extract(ZipInputStream jar, Path dir) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
