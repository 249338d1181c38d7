/*
 * An annotation processor that collects classes marked @SceneSdkDoLaunch and writes one generated
 * Java source file. The file's text is assembled from format strings read through
 * AppPrefs.getStringValue. A package and a simple superclass name are resolved once, from the
 * first class element's hierarchy, and inserted into the header. The first class name gets its own
 * formats, each further name gets another set, and then closing text is appended. The processor
 * prints NOTE messages around the write, and prints an ERROR for a non-class element or a failed
 * write.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

public class SceneSdkDoLaunchProcessor extends AnnotationProcessorBase {
    public SceneSdkDoLaunchProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        Set<? extends Element> unitScrElements = roundEnvironment.getElementsAnnotatedWith(SceneSdkDoLaunch.class);
        // With nothing annotated in this round, it returns false and generates no file.
        if (unitScrElements.size() <= 0) {
            return false;
        }

        List<String> activityClassNames = new ArrayList<>();

        String superClassName = "";
        String packageName = "";
        for (Element element : unitScrElements) {
            // Non-class elements are reported as errors and skipped, so they never reach the
            // class-name list.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR,
                        String.format(AppPrefs.getStringValue(""), SceneSdkDoLaunch.class.getSimpleName()));
                continue;
            }
            TypeElement typeElement = (TypeElement) element;
            // packageName starts empty and is set by the first class element, so later elements
            // reuse that package and superclass name.
            if (packageName == null || packageName.equals("")) {
                // Walk up until the next superclass has the looked-for qualified name
                TypeElement superTypeElement = typeElement;
                // The walk climbs the superclass chain and stops when the next parent's qualified
                // name equals the configured name. superTypeElement is then the class directly
                // below that parent.
                while (superTypeElement.getSuperclass() != null) {
                    TypeElement parentElement = (TypeElement) types.asElement(superTypeElement.getSuperclass());
                    if (AppPrefs.getStringValue("").equals(parentElement.getQualifiedName().toString())) {
                        break;
                    }
                    superTypeElement = parentElement;
                }
                superClassName = superTypeElement.getSimpleName().toString();
                packageName = elements.getPackageOf(superTypeElement).toString();
            }
            activityClassNames.add(typeElement.getQualifiedName().toString());
        }

        String routeClassName = AppPrefs.getStringValue("");
        StringBuilder classBodyBuilder = new StringBuilder();
        classBodyBuilder.append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(String.format(AppPrefs.getStringValue(""), packageName, superClassName))
                .append(String.format(AppPrefs.getStringValue(""), routeClassName))
                .append(String.format(AppPrefs.getStringValue(""), superClassName))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(String.format(AppPrefs.getStringValue(""), activityClassNames.get(0)))
                .append(String.format(AppPrefs.getStringValue(""), superClassName))
                .append(String.format(AppPrefs.getStringValue(""), superClassName));
        // Starts at index 1 because the first class name was already inserted with its own formats
        // above.
        for (int index = 1; index < activityClassNames.size(); index++) {
            classBodyBuilder.append(String.format(AppPrefs.getStringValue(""), activityClassNames.get(index)))
                    .append(AppPrefs.getStringValue(""))
                    .append(AppPrefs.getStringValue(""));
        }
        classBodyBuilder.append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""));
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue(""));
            // The generated file's name is a configured prefix joined to routeClassName.
            JavaFileObject javaFileObject = filer.createSourceFile(AppPrefs.getStringValue("") + routeClassName);
            Writer writer = javaFileObject.openWriter();
            writer.write(classBodyBuilder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue(""));
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }
}
