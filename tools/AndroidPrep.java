import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources: Maven can't put AAR classes on a class path, and
 * there is no Android Gradle plugin here. This JDK-only program
 * - unpacks every AAR's classes.jar and libs/*.jar into target/classes (target/test-classes for
 *   test-scoped AARs), so javac and Surefire see them;
 * - copies each AAR's res/ and R.txt under target/android/aar/;
 * - runs Debian's aapt once over the app's and the libraries' resources, which writes R.java for
 *   the app and for each library package, and the binary resources package Robolectric loads.
 *
 * Arguments are key=value: list, work, classes, testClasses, manifest, res (several, comma
 * separated, first wins), gen, apk, framework, aapt, assets.
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String arg : args) {
            int i = arg.indexOf('=');
            a.put(arg.substring(0, i), arg.substring(i + 1));
        }
        Path work = Paths.get(a.get("work"));
        Path aarDir = work.resolve("aar");
        Path classes = Paths.get(a.get("classes"));
        Path testClasses = Paths.get(a.get("testClasses"));
        Files.createDirectories(aarDir);

        Path aapt = findAapt(a.get("aapt"));
        Path framework = Paths.get(a.get("framework"));
        if (aapt == null || !Files.isRegularFile(framework)) {
            throw new IllegalStateException("aapt (" + a.get("aapt") + ") or " + framework
                    + " is missing: apt-get install -y aapt android-framework-res");
        }

        List<Path> libRes = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        Pattern line = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:(?:[^:]+:)?([^:]+):([^:]+):(.+?\\.aar)(\\s.*)?$");
        for (String l : Files.readAllLines(Paths.get(a.get("list")))) {
            Matcher m = line.matcher(l);
            if (!m.matches()) {
                continue;
            }
            String name = m.group(1) + "-" + m.group(2);
            boolean test = m.group(4).equals("test");
            Path out = aarDir.resolve(name);
            unpack(Paths.get(m.group(5)), out, test ? testClasses : classes);
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) {
                libRes.add(res);
            }
            Path rTxt = out.resolve("R.txt");
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(manifest)) {
                Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (p.find()) {
                    packages.add(p.group(1));
                }
            }
        }

        Path gen = Paths.get(a.get("gen"));
        Path apk = Paths.get(a.get("apk"));
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt.toString(), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", a.get("manifest"),
                "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
        for (String r : a.get("res").split(",")) {
            if (Files.isDirectory(Paths.get(r))) {
                cmd.add("-S");
                cmd.add(r);
            }
        }
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        String assets = a.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) {
            cmd.add("-A");
            cmd.add(assets);
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed; command in " + work.resolve("aapt-command.txt"));
        }
    }

    private static Path findAapt(String name) {
        if (name.contains("/")) {
            return Files.isExecutable(Paths.get(name)) ? Paths.get(name) : null;
        }
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            Path p = Paths.get(dir, name);
            if (Files.isExecutable(p)) {
                return p;
            }
        }
        return null;
    }

    /** Extracts res/, R.txt and the manifest to out, and the classes of classes.jar and libs/*.jar to classesDir. */
    private static void unpack(Path aar, Path out, Path classesDir) throws IOException {
        Files.createDirectories(classesDir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path target = out.resolve(n);
                    Files.createDirectories(target.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/")) {
                                continue;
                            }
                            Path target = classesDir.resolve(c.getName());
                            Files.createDirectories(target.getParent());
                            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }
}
