/*
 * Annotation processor that finds every class marked with SceneSdkDoLaunch2 and generates one Java
 * source file listing them. It reports an error for any marked element that is not a class. The
 * first marked class's superclass chain fixes the package and simple name of a base class used in
 * the generated code. The source text is built from format strings taken from AppPrefs: the first
 * launcher is written in its own section and the rest in a loop. init must run before process,
 * because process relies on the fields set in init.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch2;

import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

import com.obraren.app.AppPrefs;

public class LaunchAnnotationProcessor extends AbstractProcessor {

    private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Only SceneSdkDoLaunch2 is claimed, so process is given just that annotation.
        Set<String> annotations = new HashSet<>();
        annotations.add(SceneSdkDoLaunch2.class.getCanonicalName());
        return annotations;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        Set<? extends Element> elements = roundEnvironment.getElementsAnnotatedWith(SceneSdkDoLaunch2.class);
        // Rounds that contain no marked elements return false and generate nothing.
        if (elements.size() <= 0) {
            return false;
        }

        List<String> launchers = new ArrayList<String>();

        String launchInitPackageName = "";
        String launchInitClassSimpleName = "";
        for (Element element : elements) {
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(AppPrefs.getStringValue(""),
                        SceneSdkDoLaunch2.class.getSimpleName()));
            } else {
                TypeElement typeElement = (TypeElement) element;
                // Only the first class element sets the base-class name; later classes are just
                // added to launchers.
                if (launchInitPackageName == null || "".equals(launchInitPackageName)) {
                    TypeElement t = typeElement;

                    // Walks up the superclass chain until the next superclass matches the
                    // configured qualified name. For example, if A extends B and B extends a
                    // matching class, t ends as B, so B's simple name and package are used.
                    for (; ; ) {
                        if (t.getSuperclass() == null) {
                            break;
                        }
                        TypeElement superElement = (TypeElement) typeUtils.asElement(t.getSuperclass());
                        String fullName = superElement.getQualifiedName().toString();
                        if (AppPrefs.getStringValue("").equals(fullName)) {
                            break;
                        }
                        t = superElement;
                    }

                    launchInitClassSimpleName = t.getSimpleName().toString();
                    PackageElement packageElement = elementUtils.getPackageOf(t);
                    launchInitPackageName = packageElement.toString();

                }

                String launchName = typeElement.getQualifiedName().toString();
                // Qualified names are added in the order the round returns them; the first one is
                // treated separately below.
                launchers.add(launchName);
            }
        }

        String launchClassSimpleName = AppPrefs.getStringValue("");
        StringBuilder builder = new StringBuilder();

        builder.append(AppPrefs.getStringValue("")).append(AppPrefs.getStringValue(""));
        builder.append(String.format(AppPrefs.getStringValue(""), launchInitPackageName, launchInitClassSimpleName));
        builder.append(String.format(AppPrefs.getStringValue(""), launchClassSimpleName));
        builder.append(String.format(AppPrefs.getStringValue(""), launchInitClassSimpleName));
        builder.append(AppPrefs.getStringValue("")).append(AppPrefs.getStringValue(""));
        builder.append(AppPrefs.getStringValue(""));
        builder.append(AppPrefs.getStringValue(""));
        builder.append(String.format(AppPrefs.getStringValue(""), launchers.get(0)));
        builder.append(String.format(AppPrefs.getStringValue(""), launchInitClassSimpleName));
        builder.append(String.format(AppPrefs.getStringValue(""), launchInitClassSimpleName));
        // Starts at index 1 because launchers.get(0) was already written before the loop.
        for (int i = 1; i < launchers.size(); i++) {
            builder.append(String.format(AppPrefs.getStringValue(""), launchers.get(i)));
            builder.append(AppPrefs.getStringValue(""));
            builder.append(AppPrefs.getStringValue(""));
        }
        builder.append(AppPrefs.getStringValue("")).append(AppPrefs.getStringValue(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue(""));
            JavaFileObject source = filer.createSourceFile(AppPrefs.getStringValue("") + launchClassSimpleName);
            Writer writer = source.openWriter();
            writer.write(builder.toString());
            writer.flush();
            // The writer is flushed and closed before the success note is printed; any failure
            // while creating or writing the file is reported as an error and makes process return
            // false.
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue(""));
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
        return true;
    }
}
