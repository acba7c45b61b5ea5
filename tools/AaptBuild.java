/*
 * Builds a resource APK and R classes for JVM tests from the app's res and its library AARs. main
 * clears the work directories, unpacks every main AAR (classes and res) and every test-only AAR
 * (classes only), copies the app's res, writes a public.xml from the ids in the app's R.java and
 * runs aapt package. It then rewrites the linked output: swapPackage finds the attr and anim type
 * ids and stores them in the static attrType and animType fields. swapXml, swapEntries and
 * swapRJava read those fields, so swapApk must run before swapRJava.
 */
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, links the
 * app's and the libraries' resources with Debian's aapt v1 into target/resources.apk, gives every
 * resource the app ships the id that src/main/java/com/obnera/newzia/R.java names, and writes the
 * test_config.properties through which Robolectric finds the resources.
 *
 * aapt v1 insists on attr as type 0x01, while R.java has anim there: anim is linked at type 0x02
 * and the two type ids are swapped in the output afterwards.
 */
public class AaptBuild {
    /**
     * Passed to aapt as -I, so references to platform resources resolve against this APK instead
     * of being linked into the output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Type byte that public.xml gives every anim id. For example, R.java's 0x7f010003 is pinned as
     * 0x7f020003, and the later swap moves it back to type 0x01.
     */
    static final int ANIM_AT = 0x02;

    /**
     * base is the project directory from args[0], and target is its target directory. Both are set
     * once in main and read by readAppIds and the path building.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path libRes = target.resolve("aar-res"), appRes = target.resolve("app-res"), gen = target.resolve("generated-sources/r");
        // Files.copy in copyTree throws when the destination exists, and files left from an
        // earlier run would be linked again, so all three trees are removed first.
        for (Path p : List.of(libRes, appRes, gen)) deleteTree(p);
        Files.createDirectories(gen);

        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        Set<String> mainAars = new LinkedHashSet<>();
        // list sorts by file name, so the -S order and the --extra-packages order stay the same
        // from build to build.
        for (File aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getName());
            String pkg = unpackAar(aar, classes, libRes.resolve(aar.getName()));
            // Only an AAR with both a manifest package and a res directory adds resources, and
            // aapt emits an R class for that package through --extra-packages.
            if (pkg != null && Files.isDirectory(libRes.resolve(aar.getName()).resolve("res"))) {
                resDirs.add(libRes.resolve(aar.getName()).resolve("res").toString());
                if (!packages.contains(pkg)) packages.add(pkg);
            }
        }
        // An AAR that is also a main dependency is skipped, because its classes are already in
        // target/classes.
        for (File aar : list(target.resolve("aars/test")))
            if (!mainAars.contains(aar.getName())) unpackAar(aar, testClasses, null);

        // public.xml goes into this copy, so src/main/res itself is never written.
        copyTree(base.resolve("src/main/res"), appRes);
        List<Path> allRes = new ArrayList<>(List.of(appRes));
        for (String d : resDirs) allRes.add(Path.of(d));
        writePublicXml(appRes, allRes, readAppIds());

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-F", target.resolve("resources.apk").toString(), "-J", gen.toString(), "-S", appRes.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // inheritIO lets aapt's errors appear in the build log; any non-zero exit stops the build
        // before the swap.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        swapApk(target.resolve("resources.apk"));
        // aapt also generates the app's R class, which would duplicate the R.java kept under
        // src/main/java.
        Files.delete(gen.resolve("com/obnera/newzia/R.java"));
        try (Stream<Path> s = Files.walk(gen)) {
            // Each library R class gets the same id swap, so library code refers to the ids the
            // rewritten table uses.
            for (Path r : s.filter(f -> f.toString().endsWith(".java")).toList()) swapRJava(r);
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=com.obnera.newzia\n");
    }

    /**
     * A missing directory makes listFiles return null, which gives an empty list.
     */
    static List<File> list(Path dir) {
        File[] files = dir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        List<File> out = new ArrayList<>(files == null ? List.of() : List.of(files));
        out.sort(Comparator.comparing(File::getName));
        return out;
    }

    /** Extracts classes.jar and libs/*.jar into classesDir, res/ into resDir; returns the package. */
    static String unpackAar(File aar, Path classesDir, Path resDir) throws IOException {
        // With resDir null, only class files are extracted; res entries are ignored. The result is
        // null when the AAR has no manifest or the manifest has no package attribute.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : zip.stream().toList()) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Every jar writes into the same classesDir, so a later file of the
                            // same name overwrites an earlier one, while each jar's manifest is
                            // skipped.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path out = classesDir.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.write(out, jar.readAllBytes());
                        }
                    }
                } else if (resDir != null && n.startsWith("res/") && !e.isDirectory()) {
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Values files have both the self-closing and the empty-element id
                    // declarations rewritten to the item form, e.g. <id name="x"/> becomes <item
                    // type="id" name="x"/>.
                    if (n.startsWith("res/values")) {
                        String xml = new String(data, StandardCharsets.UTF_8)
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                        data = xml.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                } else if (n.equals("AndroidManifest.xml")) {
                    // The AAR manifest is read as text, and the first package attribute found is
                    // taken.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                            .matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
            }
        }
        return pkg;
    }

    /** type/name -> id from R.java, with resource names as aapt knows them (Theme_NewZia is Theme.NewZia). */
    static Map<String, Integer> readAppIds() throws IOException {
        String src = Files.readString(base.resolve("src/main/java/com/obnera/newzia/R.java"));
        Map<String, Integer> ids = new LinkedHashMap<>();
        // Each inner class body ends at a newline followed by four spaces and a brace, so the
        // parse depends on R.java keeping that indentation. Only lowercase hex int fields match,
        // so int[] styleable fields are skipped. For example, "int app_name = 0x7f0f001b;" inside
        // class string gives string/app_name -> 0x7f0f001b.
        Matcher cls = Pattern.compile("static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
        while (cls.find()) {
            Matcher f = Pattern.compile("int (\\w+) = 0x([0-9a-f]+);").matcher(cls.group(2));
            while (f.find()) ids.put(cls.group(1) + "/" + f.group(1), (int) Long.parseLong(f.group(2), 16));
        }
        return ids;
    }

    /** Pins each resource the app ships (its own or a library's) to its R.java id; declares every R.java id. */
    static void writePublicXml(Path res, List<Path> allRes, Map<String, Integer> ids) throws IOException {
        Set<String> shipped = new LinkedHashSet<>();
        Map<String, String> styles = new LinkedHashMap<>();
        for (Path resDir : allRes) try (Stream<Path> s = Files.walk(resDir)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // The type is the folder name before its first hyphen and the name is the file
                // name before its first dot, so drawable-hdpi/ic_logo.9.png records
                // drawable/ic_logo, and values-night files are read as values.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String name = f.getFileName().toString().replaceAll("\\..*$", "");
                if (!dir.equals("values")) { shipped.add(dir + "/" + name); continue; }
                Matcher m = Pattern.compile("<(string|color|dimen|style|item|integer|bool|array|string-array)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([^\"]+)\"")
                        .matcher(Files.readString(f));
                while (m.find()) {
                    // An explicit type attribute wins over the element name, and string-array
                    // counts as array. Dots become underscores to match R.java field names, while
                    // each style's dotted name is kept for public.xml.
                    String type = m.group(2) != null ? m.group(2) : m.group(1).equals("string-array") ? "array" : m.group(1);
                    shipped.add(type + "/" + m.group(3).replace('.', '_'));
                    if (type.equals("style")) styles.put(m.group(3).replace('.', '_'), m.group(3));
                }
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            String type = e.getKey().split("/")[0], name = e.getKey().split("/")[1];
            int id = e.getValue();
            // Every id from R.java is declared, so aapt creates it even when no resource file
            // defines it. Other R.java entries appear only when some res directory ships them.
            if (type.equals("id")) out.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            else if (!shipped.contains(e.getKey())) continue;
            // The package byte and entry index stay, and only the type byte moves to ANIM_AT.
            if (type.equals("anim")) id = (id & 0xff00ffff) | (ANIM_AT << 16);
            // A shipped style key is always added together with its styles entry, so the lookup
            // finds the dotted name aapt expects.
            String resName = type.equals("style") ? styles.get(name) : name;
            out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, resName, id));
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), out.append("</resources>\n").toString());
    }

    // ---- swapping type ids ATTR (0x01) and ANIM_AT in the linked output ----

    static int attrType, animType;

    /**
     * Only app ids (high byte 0x7f) change, and framework ids pass through. With attrType 1 and
     * animType 2, 0x7f010004 becomes 0x7f020004 and 0x7f020004 becomes 0x7f010004.
     */
    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        if (t == attrType) return (id & 0xff00ffff) | (animType << 16);
        if (t == animType) return (id & 0xff00ffff) | (attrType << 16);
        return id;
    }

    /**
     * Data types 0x01, 0x02, 0x07 and 0x08 are the reference and attribute kinds, plain and
     * dynamic, whose data word is a resource id.
     */
    static void swapValue(ByteBuffer b, int at) { // Res_value: size(2) res0(1) dataType(1) data(4)
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void swapApk(Path apk) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e.getName(), in.readAllBytes());
        }
        // The buffer wraps the array held in entries, so swapTable edits that array in place, and
        // the loop below writes the changed bytes.
        ByteBuffer arsc = ByteBuffer.wrap(entries.get("resources.arsc")).order(ByteOrder.LITTLE_ENDIAN);
        if (!swapTable(arsc)) return;
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(apk))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                byte[] data = e.getValue();
                ZipEntry z = new ZipEntry(e.getKey());
                // A compiled XML file starts with chunk type 0x0003 in little-endian order, so
                // plain-text XML entries are copied unchanged.
                if (e.getKey().endsWith(".xml") && data.length > 8 && data[0] == 3 && data[1] == 0)
                    swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                if (e.getKey().equals("resources.arsc")) {
                    // ZipOutputStream needs the size and CRC of a STORED entry before its data, so
                    // both are computed from the final bytes. Other entries keep the default
                    // compression.
                    z.setMethod(ZipEntry.STORED);
                    z.setSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    z.setCrc(crc.getValue());
                }
                out.putNextEntry(z);
                out.write(data);
                out.closeEntry();
            }
        }
    }

    /** Returns false when anim already stands at 0x01. */
    static boolean swapTable(ByteBuffer b) {
        // The table header's size sits at offset 2. Chunks are walked by their size fields until
        // the first package chunk (0x0200), and only that package is rewritten.
        int pos = b.getShort(2);
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) return swapPackage(b, pos, size);
            pos += size;
        }
        throw new IllegalStateException("no package in resources.arsc");
    }

    static boolean swapPackage(ByteBuffer b, int pkg, int pkgSize) {
        // The package header holds a chunk header (8), an id (4) and a 256-byte name, so its type
        // string pool offset is at 8 + 4 + 256 = 268.
        int typeStrings = pkg + b.getInt(pkg + 268);
        List<String> names = poolStrings(b, typeStrings);
        // A type's id is its index in the type string pool plus one; a missing name gives 0.
        attrType = names.indexOf("attr") + 1;
        animType = names.indexOf("anim") + 1;
        if (animType == 0x01 || animType == 0) return false;
        // Exchanging the two string offsets swaps the names of the two type slots, and bit 1 of
        // the pool flags, the sorted flag, is cleared because the order changed.
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int a = b.getInt(offsets + 4 * (attrType - 1)), n = b.getInt(offsets + 4 * (animType - 1));
        b.putInt(offsets + 4 * (attrType - 1), n);
        b.putInt(offsets + 4 * (animType - 1), a);
        b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1); // no longer sorted

        int pos = pkg + (b.getShort(pkg + 2) & 0xffff);
        while (pos < pkg + pkgSize) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            // Type (0x0201) and type spec (0x0202) chunks both hold their type id byte at offset
            // 8, and only type chunks carry entries whose values need rewriting.
            if (type == 0x0201 || type == 0x0202) {
                int id = b.get(pos + 8) & 0xff;
                if (id == attrType) b.put(pos + 8, (byte) animType);
                else if (id == animType) b.put(pos + 8, (byte) attrType);
            }
            if (type == 0x0201) swapEntries(b, pos);
            pos += size;
        }
        return true;
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        // The entry count is at offset 12 and the entries start offset is at 16. An offset of -1
        // means the entry is absent in this configuration.
        int count = b.getInt(chunk + 12), entries = chunk + b.getInt(chunk + 16);
        int offsets = chunk + (b.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(offsets + 4 * i);
            if (off == -1) continue;
            int e = entries + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2);
            // Flag bit 1 marks a map entry, whose parent reference is at +8 and whose count is at
            // +12, followed by 12-byte items: an attribute name id, then a value. A simple entry
            // has its value directly after the entry header.
            if ((flags & 1) == 0) { swapValue(b, e + size); continue; }
            b.putInt(e + 8, swapId(b.getInt(e + 8)));
            int n = b.getInt(e + 12);
            for (int m = 0, map = e + size; m < n; m++, map += 12) {
                b.putInt(map, swapId(b.getInt(map)));
                swapValue(b, map + 4);
            }
        }
    }

    static List<String> poolStrings(ByteBuffer b, int pool) {
        // Flag 0x100 marks a UTF-8 pool. Otherwise each string is a 16-bit length followed by
        // UTF-16 units, read in the buffer's little-endian order.
        int count = b.getInt(pool + 8), flags = b.getInt(pool + 16), start = pool + b.getInt(pool + 20);
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int s = start + b.getInt(offsets + 4 * i);
            if ((flags & 0x100) != 0) { // UTF-8: char count, byte count, bytes
                s += (b.get(s) & 0x80) != 0 ? 2 : 1;
                int len = b.get(s) & 0xff;
                // A length byte with its high bit set starts a two-byte length, e.g. 0x81 0x05
                // gives (0x01 << 8) | 0x05 = 261, and s moves past the extra byte.
                if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(s + 1) & 0xff); s++; }
                byte[] bytes = new byte[len];
                b.get(s + 1, bytes);
                out.add(new String(bytes, StandardCharsets.UTF_8));
            } else {
                int len = b.getShort(s) & 0xffff;
                char[] chars = new char[len];
                for (int c = 0; c < len; c++) chars[c] = b.getChar(s + 2 + 2 * c);
                out.add(new String(chars));
            }
        }
        return out;
    }

    /**
     * Chunks after the file header are walked by size. The resource map chunk (0x0180) is a run of
     * attribute ids. In a start element (0x0102), each attribute's value follows its namespace,
     * name and raw value words, hence +12.
     */
    static void swapXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, swapId(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                int start = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * attrSize + 12);
            }
            pos += size;
        }
    }

    static void swapRJava(Path r) throws IOException {
        // Doc comments are dropped first, so every 0x7f literal that remains is a field value, and
        // each one is passed through swapId.
        String src = Files.readString(r).replaceAll("(?s)/\\*\\*.*?\\*/", "");
        Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(src);
        StringBuilder out = new StringBuilder();
        while (m.find())
            m.appendReplacement(out, String.format("0x%08x", swapId((int) Long.parseLong(m.group().substring(2), 16))));
        m.appendTail(out);
        Files.writeString(r, out.toString());
    }

    // ---- files ----

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        // Files.walk lists each directory before its contents, so parent directories exist before
        // files are copied into them.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.toList()) {
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
