// Stand-in: arouter-compiler 1.5.2 looks this support-library type up and crashes without it (shared/BUILD.md §7).
package android.support.v4.app;

public class Fragment {
}
