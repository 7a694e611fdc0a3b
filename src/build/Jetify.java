// Build tool, run by aapt.sh with the JDK's single-file launcher: rewrites the pre-AndroidX names
// that a few served libraries were built against (sqlbrite3's android.arch.persistence.db, picasso's
// support ExifInterface and annotations, ucrop's support appcompat activity, toolbar, fragment and
// ContextCompat) to their AndroidX classes, in place, in the given jars, and the same names where
// the given resource folders' XML files name those classes (ucrop's layout names its Toolbar).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    /**
     * Entries are JVM internal names with slashes, and the first prefix that matches wins. A
     * prefix ending in "/" renames a whole package. The others rename one class, and its nested
     * classes such as "$LayoutParams".
     */
    static final String[][] MAP = {
        {"android/arch/persistence/db/", "androidx/sqlite/db/"},
        {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // For example, "android/support/v7/app/AppCompatActivity" becomes
                // "androidx/appcompat/app/AppCompatActivity". A name that matches no prefix is
                // returned as it is.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        for (String jar : args) {
            // A folder argument is a resource folder, so only its XML files are rewritten.
            if (Files.isDirectory(Paths.get(jar))) {
                rewriteXml(Paths.get(jar), remapper);
                continue;
            }
            // The whole jar is read into memory first, so the same path can be overwritten at the
            // end.
            byte[] all = Files.readAllBytes(Paths.get(jar));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            boolean changed = false;
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(all));
                 ZipOutputStream out = new ZipOutputStream(bytes)) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] data = in.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        // ISO-8859-1 maps every byte to one char, so this finds the ASCII names in
                        // any class file before ASM parses it.
                        String text = new String(data, "ISO-8859-1");
                        if (text.contains("android/arch/persistence") || text.contains("android/support/")) {
                            // Flags 0: only names change, so the stack sizes and frames are copied
                            // rather than recomputed.
                            ClassWriter w = new ClassWriter(0);
                            new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
                            data = w.toByteArray();
                            changed = true;
                        }
                    }
                    // A fresh entry with only the name is used, because the size and CRC of a
                    // rewritten class differ from the old entry's.
                    out.putNextEntry(new ZipEntry(e.getName()));
                    out.write(data);
                    out.closeEntry();
                }
            }
            // A jar with no rewritten class is left untouched on disk.
            if (changed) Files.write(Paths.get(jar), bytes.toByteArray());
        }
    }

    /** Rewrites the old class names (dotted, as layouts write them) in the folder's XML files. */
    static void rewriteXml(Path res, Remapper remapper) throws IOException {
        // Only dotted "android.support." names are matched. For example,
        // "android.support.v7.widget.Toolbar" becomes "androidx.appcompat.widget.Toolbar".
        Pattern old = Pattern.compile("android\\.support\\.[\\w.$]+");
        try (var files = Files.walk(res)) {
            for (Path xml : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(xml);
                // quoteReplacement is needed because a name may hold '$', which replaceAll would
                // read as a group reference.
                String rewritten = old.matcher(text).replaceAll(m -> Matcher.quoteReplacement(
                        remapper.map(m.group().replace('.', '/')).replace('/', '.')));
                if (!rewritten.equals(text)) Files.writeString(xml, rewritten);
            }
        }
    }
}
