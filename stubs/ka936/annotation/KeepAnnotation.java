// Stand-in for the keep-alive library's annotation (ka936, not served): marks a class that the shrinker must keep.
package ka936.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepAnnotation {
}
