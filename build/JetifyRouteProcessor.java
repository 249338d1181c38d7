// Build step: arouter-compiler 1.5.2 knows Fragments as android.app.Fragment and android.support.v4.app.Fragment only.
// Gradle's jetifier rewrites the latter to androidx.fragment.app.Fragment in annotation processors; this does the same
// for its RouteProcessor class. Usage: java JetifyRouteProcessor.java <arouter-compiler.jar> <output dir>
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

public class JetifyRouteProcessor {
    public static void main(String[] args) throws Exception {
        String entry = "com/alibaba/android/arouter/compiler/processor/RouteProcessor.class";
        byte[] in;
        try (ZipFile jar = new ZipFile(args[0])) {
            in = jar.getInputStream(jar.getEntry(entry)).readAllBytes();
        }
        byte[] from = utf8Constant("android.support.v4.app.Fragment");
        byte[] to = utf8Constant("androidx.fragment.app.Fragment");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int found = 0;
        for (int i = 0; i < in.length; i++) {
            if (i + from.length <= in.length && java.util.Arrays.equals(in, i, i + from.length, from, 0, from.length)) {
                out.write(to);
                i += from.length - 1;
                found++;
            } else {
                out.write(in[i]);
            }
        }
        if (found != 1) {
            throw new IllegalStateException("expected one support Fragment constant in " + entry + ", found " + found);
        }
        Path target = Paths.get(args[1], entry);
        Files.createDirectories(target.getParent());
        Files.write(target, out.toByteArray());
    }

    /** A class-file CONSTANT_Utf8 entry: tag 1, two-byte length, bytes. */
    private static byte[] utf8Constant(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        byte[] c = new byte[b.length + 3];
        c[0] = 1;
        c[1] = (byte) (b.length >> 8);
        c[2] = (byte) b.length;
        System.arraycopy(b, 0, c, 3, b.length);
        return c;
    }
}
