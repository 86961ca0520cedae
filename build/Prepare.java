import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (pom.xml), as `java build/Prepare.java AARS FRAMEWORK_RES [BUILD_DIR]`:
 * 1. unpacks each AAR: its classes.jar and libs/*.jar into target/classes (androidx.test ones into
 *    target/test-classes), its res/ into target/aars/NAME/res, rewritten where Debian's aapt 1 can't read it;
 * 2. compiles src/main/res with the AARs' res/ through aapt into target/resources.ap_;
 * 3. writes an R class for the app's package, for every package whose R the sources use, and for each AAR
 *    (the AAR's own symbols), all from aapt's R.txt;
 * 4. copies into target/generated-sources/app the sources of src/main/java that are in the build: all but
 *    the paths listed under README's "## Out of the build";
 * 5. writes Robolectric's test_config.properties.
 */
public class Prepare {
    static final Path BASE = Paths.get("").toAbsolutePath();
    static Path TARGET = BASE.resolve("target");
    static final Path SRC = BASE.resolve("src/main/java");
    static final Path RES = BASE.resolve("src/main/res");
    static final Path MANIFEST = BASE.resolve("src/main/AndroidManifest.xml");

    public static void main(String[] args) throws Exception {
        String aars = args.length > 0 ? args[0] : "";
        String framework = args.length > 1 ? args[1] : "/usr/share/android-framework-res/framework-res.apk";
        if (args.length > 2) TARGET = Paths.get(args[2]).toAbsolutePath();
        Path classes = Files.createDirectories(TARGET.resolve("classes"));
        Path testClasses = Files.createDirectories(TARGET.resolve("test-classes"));
        List<Path> aarRes = new ArrayList<>();
        Map<String, Path> aarSymbols = new LinkedHashMap<>();
        for (String a : aars.split(File.pathSeparator)) {
            if (a.isBlank()) continue;
            Path aar = Paths.get(a);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = TARGET.resolve("aars").resolve(name);
            boolean test = a.replace('\\', '/').contains("/androidx/test/");
            unpackAar(aar, dir, test ? testClasses : classes);
            if (Files.isDirectory(dir.resolve("res"))) aarRes.add(dir.resolve("res"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && !test) aarSymbols.put(pkg, dir.resolve("R.txt"));
        }
        List<Path> sources = copySources();
        aapt(framework, aarRes);
        writeRClasses(aarSymbols, sources);
        writeTestConfig(testClasses);
    }

    // ---- AARs ----

    static void unpackAar(Path aar, Path dir, Path classesOut) throws IOException {
        Path stamp = dir.resolve(".unpacked");
        if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
            deleteTree(dir);
            Files.createDirectories(dir);
            unzip(aar, dir);
            if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
            Files.writeString(stamp, "");
        }
        if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesOut);
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(jar, classesOut);
            }
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** What aapt 1 (API 29) refuses in newer AARs' res/, rewritten on the AAR's copy only. */
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Set<String> topAttrs = new HashSet<>();
        for (Path f : files) {
            String x = Files.readString(f, StandardCharsets.UTF_8), y = x;
            // <id name="x"/> is aapt2 syntax
            y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // references to ids that the same file declares later
            if (f.getParent().getFileName().toString().startsWith("layout")) y = y.replace("\"@id/", "\"@+id/");
            if (f.getParent().getFileName().toString().startsWith("values")) {
                y = dropAndroidAttrFormats(y);
                y = dropDuplicateAttrs(y, topAttrs);
            }
            if (!y.equals(x)) Files.writeString(f, y, StandardCharsets.UTF_8);
        }
    }

    static String dropAndroidAttrFormats(String x) {
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(x);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String block = m.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                    .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            Set<String> names = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\s+name=\"([^\"]+)\"\\s*/>").matcher(block);
            StringBuffer b = new StringBuffer();
            while (a.find()) a.appendReplacement(b, Matcher.quoteReplacement(names.add(a.group(1)) ? a.group() : ""));
            a.appendTail(b);
            block = b.toString();
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** A top-level attr defined twice (with a format) in one AAR: the second becomes a plain reference. */
    static String dropDuplicateAttrs(String x, Set<String> seen) {
        Matcher m = Pattern.compile("<attr\\s+name=\"([^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>").matcher(x);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String rep = m.group();
            if (!isInsideStyleable(x, m.start()) && !seen.add(m.group(1))) rep = "";
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static boolean isInsideStyleable(String x, int at) {
        int open = x.lastIndexOf("<declare-styleable", at), close = x.lastIndexOf("</declare-styleable>", at);
        return open > close;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- resources ----

    static void aapt(String framework, List<Path> aarRes) throws Exception {
        Path gen = Files.createDirectories(TARGET.resolve("aapt/gen"));
        Path sym = Files.createDirectories(TARGET.resolve("aapt"));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--no-crunch", "-M", MANIFEST.toString()));
        if (Files.isDirectory(RES)) { cmd.add("-S"); cmd.add(RES.toString()); }
        for (Path r : aarRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = BASE.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-I", framework, "-J", gen.toString(), "--output-text-symbols", sym.toString(),
                "-F", TARGET.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** R packages: the manifest's, each `import X.R;`/`X.R.` of the sources, and same-package uses of R. */
    static void writeRClasses(Map<String, Path> aarSymbols, List<Path> sources) throws IOException {
        List<String[]> all = readSymbols(TARGET.resolve("aapt/R.txt"));
        Map<String, String[]> byKey = new HashMap<>();
        for (String[] s : all) byKey.put(s[1] + "/" + s[2], s);
        Path out = TARGET.resolve("generated-sources/app");
        Set<String> pkgs = new TreeSet<>();
        pkgs.add(manifestPackage(MANIFEST));
        Pattern imp = Pattern.compile("\\b([a-z][\\w]*(?:\\.[\\w]+)*)\\.R(?:\\.[a-z]+\\.\\w+|\\s*;|\\s*$)", Pattern.MULTILINE);
        Pattern pkgDecl = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        Pattern bareR = Pattern.compile("(?<![\\w.])R\\.[a-z]+\\.");
        Pattern importsR = Pattern.compile("^import\\s+[\\w.]+\\.R\\s*;?\\s*$", Pattern.MULTILINE);
        for (Path f : sources) {
            String x = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = imp.matcher(x);
            while (m.find()) if (!m.group(1).startsWith("android")) pkgs.add(m.group(1));
            Matcher pd = pkgDecl.matcher(x);
            if (pd.find() && bareR.matcher(x).find() && !importsR.matcher(x).find()) pkgs.add(pd.group(1));
        }
        for (String pkg : pkgs) writeR(out, pkg, scoped(pkg, all, byKey));
        for (Map.Entry<String, Path> e : aarSymbols.entrySet()) {
            if (pkgs.contains(e.getKey())) continue;
            List<String[]> own = new ArrayList<>();
            for (String[] s : readSymbols(e.getValue())) {
                String[] v = byKey.get(s[1] + "/" + s[2]);
                if (v != null) own.add(v);
            }
            writeR(out, e.getKey(), own);
        }
    }

    /**
     * Module R packages reuse short resource names for different resources; a resource named
     * `<package with _ for .>__<name>` (e.g. layout `trade_cleanup_matrices_qqcleaning__h`) takes the place of
     * `<name>` in that package's R only.
     */
    static List<String[]> scoped(String pkg, List<String[]> all, Map<String, String[]> byKey) {
        String prefix = pkg.replace('.', '_') + "__";
        List<String[]> list = new ArrayList<>();
        for (String[] s : all) {
            String[] own = byKey.get(s[1] + "/" + prefix + s[2]);
            list.add(own == null ? s : new String[] {s[0], s[1], s[2], own[3]});
        }
        return list;
    }

    static List<String[]> readSymbols(Path txt) throws IOException {
        List<String[]> list = new ArrayList<>();
        if (!Files.exists(txt)) return list;
        for (String line : Files.readAllLines(txt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) list.add(p);
        }
        return list;
    }

    static void writeR(Path out, String pkg, List<String[]> symbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String[] s : symbols) {
            StringBuilder b = types.computeIfAbsent(s[1], k -> new StringBuilder());
            boolean array = s[0].equals("int[]");
            b.append("    public static ").append(array ? "" : "final ").append(s[0]).append(' ').append(s[2])
                    .append(" = ").append(array ? "new int[]" + s[3] : s[3]).append(";\n");
        }
        StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            r.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        r.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, r.toString());
    }

    // ---- sources ----

    /** The globs under README's "## Out of the build" heading: lines "- `glob` reason". */
    static List<PathMatcher> outOfBuild() throws IOException {
        List<PathMatcher> list = new ArrayList<>();
        boolean in = false;
        for (String line : Files.readAllLines(BASE.resolve("README.md"))) {
            if (line.startsWith("## ")) in = line.trim().equals("## Out of the build");
            else if (in) {
                Matcher m = Pattern.compile("^\\s*- `([^`]+)`").matcher(line);
                if (m.find()) list.add(FileSystems.getDefault().getPathMatcher("glob:" + m.group(1)));
            }
        }
        return list;
    }

    static List<Path> copySources() throws IOException {
        List<PathMatcher> out = outOfBuild();
        Path dest = TARGET.resolve("generated-sources/app");
        deleteTree(dest);
        List<Path> copied = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(SRC)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            Path rel = SRC.relativize(f);
            if (out.stream().anyMatch(m -> m.matches(rel))) continue;
            Path d = dest.resolve(rel);
            Files.createDirectories(d.getParent());
            Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            copied.add(d);
        }
        return copied;
    }

    static void writeTestConfig(Path testClasses) throws IOException {
        Path f = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + MANIFEST.toString().replace(":", "\\:") + "\n"
                + "android_resource_apk=" + TARGET.resolve("resources.ap_").toString().replace(":", "\\:") + "\n"
                + "android_custom_package=" + manifestPackage(MANIFEST) + "\n");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
