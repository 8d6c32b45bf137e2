// The Android resource step of the Maven build (run by exec-maven-plugin as a single-file Java program):
// unpacks the AARs (classes into the class folders, res/manifest/R.txt beside), compiles and links all
// resources with Debian's aapt2, writes the R classes and Robolectric's test_config.properties.
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * All state is static: main fills arg, target and work first and every helper reads them, so no
 * helper may run before main's opening lines.
 */
public class AndroidBuild {
    /**
     * Options by key, such as aapt2, framework or classes; an absent key gives null, which then
     * fails inside Paths.get or in the command it is passed to.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * target is the build output folder; work, its android subfolder, holds every intermediate
     * file: unpacked AARs, compiled zips, the APK, R sources and classes, and the stamp.
     */
    static Path target, work;

    public static void main(String[] a) throws Exception {
        // Splits each argument at its first '=', so "a=b=c" gives key a and value b=c; an argument
        // with no '=' makes indexOf return -1 and substring throw.
        for (String s : a) arg.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        long t0 = System.currentTimeMillis();
        target = Paths.get(arg.get("target"));
        work = target.resolve("android");
        Files.createDirectories(work);
        // Main AARs give both classes and resources; test AARs only add classes to the test class
        // folder and take no part in the link.
        List<Path> main = aars("aars-main.txt"), test = aars("aars-test.txt");
        List<Aar> libs = new ArrayList<>();
        for (Path p : main) libs.add(unpack(p, Paths.get(arg.get("classes"))));
        for (Path p : test) unpack(p, Paths.get(arg.get("testClasses")));
        // Only AARs that ship a res folder are compiled and passed to the link; the rest still
        // count in the summary.
        List<Aar> withRes = libs.stream().filter(l -> Files.isDirectory(l.dir.resolve("res"))).collect(Collectors.toList());

        Path manifest = Paths.get(arg.get("manifest")), res = Paths.get(arg.get("res")), ids = Paths.get(arg.get("stableIds"));
        Path assets = Paths.get(arg.get("assets"));
        // Fingerprint of the inputs: paths and contents of every file under manifest, res, stable
        // ids and assets, plus the AAR path list and two option strings, so adding, removing or
        // reordering an AAR also forces a relink.
        String stamp = hash(manifest, res, ids, assets) + main + arg.get("androidAll") + arg.get("extraPackages");
        Path stampFile = work.resolve("stamp.txt"), apk = work.resolve("resources.ap_");
        Path rClasses = work.resolve("r-classes");
        // The link is skipped only when the stamp matches and both the linked APK and the app's
        // compiled R class still exist.
        boolean upToDate = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
                && Files.exists(Paths.get(arg.get("classes"), "com/galroria/network/R.class"));
        if (!upToDate) {
            // Built or reused before the link, which includes it with -I beside the framework.
            Path stub = frameworkStub();
            Path flat = work.resolve("flat");
            Files.createDirectories(flat);
            // Each AAR's res folder compiles into its own zip on up to 8 threads; f.get() waits in
            // list order and rethrows the first failure it meets, and the finally shuts the pool
            // down even then.
            ExecutorService pool = Executors.newFixedThreadPool(8);
            List<Future<?>> jobs = new ArrayList<>();
            try {
                for (Aar l : withRes) jobs.add(pool.submit(() -> run(arg.get("aapt2"), "compile", "--dir", l.dir.resolve("res").toString(), "-o", flat.resolve(l.name + ".zip").toString())));
                for (Future<?> f : jobs) f.get();
            } finally {
                pool.shutdown();
            }
            Path app = flat.resolve("app.zip");
            // Deleted first, so a res folder that has gone away leaves no stale app.zip for the
            // Files.exists check further down to link.
            Files.deleteIfExists(app);
            if (Files.isDirectory(res)) run(arg.get("aapt2"), "compile", "--dir", res.toString(), "-o", app.toString());
            Path rSrc = work.resolve("r-src");
            // Cleared so R sources of packages no longer produced are not compiled again.
            deleteTree(rSrc);
            // --stable-ids keeps resource ids fixed across links; --java writes the app's R.java
            // into r-src, and --output-text-symbols writes the R.txt that writeRClasses reads.
            List<String> link = new ArrayList<>(List.of(arg.get("aapt2"), "link", "-o", apk.toString(),
                    "-I", arg.get("framework"), "-I", stub.toString(), "--manifest", manifest.toString(),
                    "--java", rSrc.toString(), "--auto-add-overlay", "--no-version-vectors",
                    "--output-text-symbols", work.resolve("R.txt").toString(), "--stable-ids", ids.toString()));
            if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
            // In aapt2 a later -R overlay takes precedence, so libraries go last-to-first and the
            // app last: the app overrides every library, and an earlier AAR overrides a later one.
            // Example: AARs [a, b] give -R b.zip -R a.zip -R app.zip.
            for (int i = withRes.size() - 1; i >= 0; i--) link.addAll(List.of("-R", flat.resolve(withRes.get(i).name + ".zip").toString()));
            if (Files.exists(app)) link.addAll(List.of("-R", app.toString()));
            run(link.toArray(new String[0]));
            // Must follow the link, since it reads the R.java and R.txt the link just wrote.
            writeRClasses(rSrc, withRes);
            deleteTree(rClasses);
            Files.createDirectories(rClasses);
            List<Path> srcs;
            // App and library R sources are gathered together so a single javac run compiles them
            // all.
            try (Stream<Path> s = Files.walk(rSrc)) { srcs = s.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList()); }
            JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
            // -implicit:none keeps output to the listed sources, without class files for sources
            // found only through references.
            List<String> opts = new ArrayList<>(List.of("-nowarn", "-implicit:none", "-d", rClasses.toString(), "-encoding", "UTF-8"));
            opts.addAll(srcs.stream().map(Path::toString).collect(Collectors.toList()));
            // Throws before the stamp is written, so the next run links again.
            if (javac.run(null, null, null, opts.toArray(new String[0])) != 0) throw new IllegalStateException("javac of R failed");
            Files.writeString(stampFile, stamp);
            // new ids: the compiler plugin is to recompile every class that inlined the old ones
            deleteTree(target.resolve("maven-status"));
        }
        // Runs even when up to date, so a cleaned class folder gets the R classes back from
        // r-classes.
        copyTree(rClasses, Paths.get(arg.get("classes")));
        // Rewritten every run with absolute paths, under the test classes so the test runtime
        // finds it as a classpath resource.
        Path cfg = Paths.get(arg.get("testClasses"), "com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "# written by src/build/AndroidBuild.java\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=com.galroria.network\n");
        System.out.printf("[android] %d AARs (%d with res), %d test AARs, resources %s, %.1f s%n", main.size(), withRes.size(),
                test.size(), upToDate ? "up to date" : "linked", (System.currentTimeMillis() - t0) / 1000.0);
    }

    /**
     * One unpacked main AAR: name is its file name without .aar, dir its folder under work/aar
     * with res, manifest and R.txt, and pkg the manifest's package attribute, or "" when none is
     * found.
     */
    record Aar(String name, Path dir, String pkg) {}

    /**
     * Reads a path list written into target, split by the platform path separator, keeping entries
     * ending in .aar; a missing file gives an empty list, and an empty file yields one blank entry
     * that the filter drops.
     */
    static List<Path> aars(String file) throws IOException {
        Path f = target.resolve(file);
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator)).filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    /** Unpacks res/, AndroidManifest.xml and R.txt beside, the classes of classes.jar and libs/*.jar into classes. */
    static Aar unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        // The marker holds the first class file copied, or "." when there was none; the unpack is
        // reused only while the marker exists and that class is still in the class folder ("."
        // resolves to the folder itself), so a cleaned class folder brings a fresh unpack.
        Path dir = work.resolve("aar").resolve(name), done = dir.resolve("unpacked-jetified-v50.txt");
        if (!Files.exists(done) || !Files.exists(classes.resolve(Files.readString(done).trim()))) {
            // Clears earlier output so files dropped from a newer AAR do not linger.
            deleteTree(dir);
            Files.createDirectories(dir);
            String probe = "";
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                            // Reads the nested jar as a stream; readAllBytes below returns only
                            // the current entry's bytes.
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                String cn = c.getName();
                                // Skips directories, module descriptors, multi-release variants
                                // and the top-level signature and manifest files of META-INF;
                                // every other entry, resources included, is copied.
                                if (c.isDirectory() || cn.endsWith("module-info.class") || cn.startsWith("META-INF/versions/")
                                        || cn.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
                                Path out = classes.resolve(cn);
                                Files.createDirectories(out.getParent());
                                // Class files are jetified and then version-patched; other files
                                // are copied as is, and a name already present from another jar or
                                // AAR is overwritten.
                                Files.write(out, cn.endsWith(".class") ? verifiable(jetify(jar.readAllBytes())) : jar.readAllBytes());
                                if (probe.isEmpty() && cn.endsWith(".class")) probe = cn;
                            }
                        }
                    }
                }
            }
            // Runs after extraction and before the marker is written, so a run cut short here is
            // repeated in full.
            if (Files.isDirectory(dir.resolve("res"))) inlineMacros(dir.resolve("res"));
            Files.writeString(done, probe.isEmpty() ? "." : probe);
        }
        // Read on every call, reuse included; the first package="…" in the manifest text wins.
        String pkg = "";
        Path m = dir.resolve("AndroidManifest.xml");
        if (Files.exists(m)) {
            Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (mm.find()) pkg = mm.group(1);
        }
        return new Aar(name, dir, pkg);
    }

    /** Debian's aapt2 (Android 10) does not know <macro>: put each macro's value where it is used. */
    static void inlineMacros(Path res) throws IOException {
        // Two passes over every XML file under res: the first collects and strips definitions from
        // any file, the second replaces uses in all files, so a macro defined in one file resolves
        // in another.
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path p : xmls) {
            String s = Files.readString(p);
            if (!s.contains("<macro")) continue;
            Matcher m = def.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // replaceAll resets the matcher and removes every definition from this file.
            Files.writeString(p, m.replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([\\w.]+)");
        for (Path p : xmls) {
            String s = Files.readString(p), t = s;
            // Up to 10 rounds, so a macro whose value uses another is expanded too: with a =
            // "@macro/b" and b = "x", a use of a becomes x in round two. Unknown names stay as
            // written, so a file still holding one runs all ten rounds and keeps it.
            for (int i = 0; i < 10 && t.contains("@macro/"); i++)
                t = use.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group(0))));
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    // Jetifier's renames for the support-library classes that a served AAR (UltraViewPager) is built on.
    static final String[][] JETIFY = {{"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

    /** Java 7 class files that a dexer took without stack map frames (umeng, WeChat) fail the JVM's verifier; as version 50 it falls back to the old one. */
    static byte[] verifiable(byte[] b) {
        // Bytes 6–7 hold the class file's major version, big-endian; only 51 with a zero high byte
        // becomes 50, other versions pass unchanged, and the array itself is modified.
        if (b[6] == 0 && b[7] == 51) b[7] = 50;
        return b;
    }

    /** Rewrites those class names in a class file's constant pool; other classes pass unchanged. */
    static byte[] jetify(byte[] b) throws IOException {
        // ISO-8859-1 maps each byte to one char, so this finds the ASCII prefix anywhere in the
        // raw bytes; files without it come back as the same array.
        if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/v")) return b;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the number of slots and slot 0 is unused, so the loop
        // starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the class file's 2-byte length and modified UTF-8,
                    // and writeUTF writes the new length, so longer names fit. Substring
                    // replacement also rewrites descriptors and inner classes:
                    // "Landroid/support/v4/view/ViewPager$OnPageChangeListener;" becomes
                    // "Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;".
                    String utf = in.readUTF();
                    for (String[] r : JETIFY) utf = utf.replace(r[0], r[1]);
                    out.writeUTF(utf);
                    break;
                // Long and Double take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Integer, Float, field, method and interface-method references, NameAndType,
                // Dynamic and InvokeDynamic carry 4 bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // MethodHandle: a 1-byte kind and a 2-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeShort(in.readUnsignedShort());
            }
        }
        // Everything after the pool refers to entries only by index, so it is copied unchanged.
        in.transferTo(out);
        return bytes.toByteArray();
    }

    /** A package "android" holding the public resources of API 30-35 that API 29's framework-res.apk lacks (dummy values, real ids). */
    static Path frameworkStub() throws Exception {
        String all = arg.get("androidAll");
        // Cached by the android-all jar's file name: a different jar builds a new stub, the same
        // name reuses the file.
        Path apk = work.resolve("android-stub-" + Paths.get(all).getFileName().toString().replace(".jar", ".apk"));
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Names the framework already defines, as "type/name" keys parsed from aapt2's dump.
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ (\\w+)/(\\S+)").matcher(run(arg.get("aapt2"), "dump", "resources", arg.get("framework")));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2));
        Map<String, String> kinds = Map.of("attr", "<attr name=\"%s\"%s/>", "color", "<color name=\"%s\">#00000000</color>",
                "string", "<string name=\"%s\"></string>", "dimen", "<dimen name=\"%s\">0dp</dimen>", "bool", "<bool name=\"%s\">false</bool>",
                "integer", "<integer name=\"%s\">0</integer>", "id", "<item type=\"id\" name=\"%s\"/>",
                "drawable", "<drawable name=\"%s\">#00000000</drawable>", "array", "<array name=\"%s\"/>");
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // Null parent: android.R classes come from this jar only, not from this program's
        // classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(all).toUri().toURL()}, null)) {
            for (String type : kinds.keySet()) {
                Class<?> c = cl.loadClass("android.R$" + type);
                Map<String, Integer> missing = new TreeMap<>();
                for (Field f : c.getFields())
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class && !known.contains(type + "/" + f.getName()))
                        missing.put(f.getName(), f.getInt(null));
                // Counts the missing ids by their type byte, bits 16–23; 0x0101061a, for example,
                // has type byte 0x01.
                Map<Integer, Long> byType = missing.values().stream().collect(Collectors.groupingBy(v -> (v >> 16) & 0xff, Collectors.counting()));
                // The most frequent type byte is chosen; 0 when nothing is missing.
                int major = byType.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (Map.Entry<String, Integer> e : missing.entrySet()) {
                    // Ids with any other type byte are left out, so each stub type keeps a single
                    // type byte.
                    if (((e.getValue() >> 16) & 0xff) != major) continue;
                    // lStar is the one attr given a float format; other attrs get none.
                    values.append(String.format(kinds.get(type), e.getKey(), e.getKey().equals("lStar") ? " format=\"float\"" : "")).append('\n');
                    // public.xml pins each stub resource to the id read from the jar's R, so
                    // references to it get the real framework id.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, e.getKey(), e.getValue()));
                }
            }
        }
        Path dir = work.resolve("android-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run(arg.get("aapt2"), "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
        // -x links the package with id 0x01, as the framework, which the pinned ids require.
        run(arg.get("aapt2"), "link", "-x", "-o", apk.toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("res.zip").toString());
        return apk;
    }

    /** The app's own other packages get a copy of its R; each library package an R of its own R.txt's names with the app's values. */
    static void writeRClasses(Path rSrc, List<Aar> libs) throws IOException {
        Path appR = rSrc.resolve("com/galroria/network/R.java");
        String appText = Files.readString(appR);
        // Packages already written; seeded with the app's own package so no copy or library R
        // replaces it.
        Set<String> done = new HashSet<>(List.of("com.galroria.network"));
        // A comma-separated list; blank and repeated entries are skipped.
        for (String pkg : arg.getOrDefault("extraPackages", "").split(",")) {
            if (pkg.isBlank() || !done.add(pkg)) continue;
            Path out = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Only the package line changes, so every copy carries the app's ids.
            Files.writeString(out, appText.replaceFirst("package com\\.galroria\\.network;", "package " + pkg + ";"));
        }
        Map<String, String> values = new HashMap<>();
        // R.txt lines read "type class name value", e.g. "int[] styleable Foo { 0x7f010001,
        // 0x7f010002 }"; splitting into at most four parts keeps the array in one piece, stored as
        // "class name" to "type value".
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        for (Aar l : libs) {
            Path txt = l.dir.resolve("R.txt");
            // Skips libraries with no package, with a missing or empty R.txt, or whose package is
            // already written, so the first AAR with a package wins.
            if (l.pkg.isEmpty() || !Files.exists(txt) || Files.size(txt) == 0 || !done.add(l.pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(txt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + " " + p[2]);
                // Names the app's link did not produce are left out of the library's R.
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                // Arrays are rewrapped from their inner text: "{ 0x7f010001, 0x7f010002 }" stays
                // the same, "{}" becomes "{  }".
                String val = tv[0].equals("int[]") ? "{ " + tv[1].replaceAll("[{}]", "").trim() + " }" : tv[1];
                // Grouped per resource class; the TreeMap orders classes by name, while fields
                // keep R.txt order.
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(tv[0]).append(' ')
                        .append(p[2]).append(" = ").append(val).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + l.pkg + ";\npublic final class R {\n");
            types.forEach((t, body) -> sb.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
            Path out = rSrc.resolve(l.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
    }

    static String run(String... cmd) {
        try {
            // stderr is merged into stdout and read to its end before waiting, so a chatty process
            // cannot stall on a full pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // On a nonzero exit the message holds the command cut to 300 characters plus the whole
            // output.
            if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd).replaceAll("(.{300}).*", "$1…") + "\n" + out);
            return out;
        } catch (IOException | InterruptedException e) {
            // Checked failures become unchecked so run can be used inside lambdas.
            throw new IllegalStateException(e);
        }
    }

    static String hash(Path... roots) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path r : roots) {
            // Missing roots add nothing.
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                // Sorted so walk order cannot change the digest; path bytes are hashed too, so
                // renaming a file changes it. A root that is a single file hashes just that file.
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(p.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(p));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Relativized through a string so it resolves under to; existing files are
                // overwritten and files only in to are kept.
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every child before its parent, so each directory is empty when
            // deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
