/*
 * Collects every class annotated with AutoAdLoader in a processing round, groups their simple
 * names by the annotation's adSource and adType, and writes one source file through the Filer.
 * Elements that are not classes get an ERROR diagnostic and are skipped. A second class for the
 * same adSource and adType pair stops the round with an IllegalArgumentException. The file text is
 * built in one StringBuilder from fixed pieces, one formatted piece per qualified class name, and
 * a block per adSource holding one piece per adType and class. The method returns true only once
 * the file is written.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

import com.obraren.app.AppPrefs;

public class AdProcessor extends AnnotationProcessorBase{

    /**
     * Passes the four processing utilities to the base class, which supplies the messager and
     * filer fields used in process.
     */
    public AdProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
        super(typeUtils, filer, elementUtils, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // A round with no annotated elements returns false, leaving the annotation unclaimed and
        // writing nothing.
        Set<? extends Element> elementsSet = roundEnv.getElementsAnnotatedWith(AutoAdLoader.class);
        if (elementsSet.isEmpty()) {
            return false;
        }

        // adSource -> (adType -> simple class name)
        Map<String, Map<Integer, String>> map = new HashMap<>();
        // Qualified names of all annotated classes
        Set<String> allClassNames = new HashSet<>();

        for (Element element : elementsSet) {
            // Interfaces, enums, methods and every other kind are reported as errors, which fails
            // the build; the loop continues so that every bad element is reported.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(AppPrefs.getStringValue(""), AutoAdLoader.class.getSimpleName()));
                continue;
            }
            TypeElement classElement = (TypeElement) element;
            // Qualified names go into a set, so each class is emitted once and in hash order
            // rather than source order.
            allClassNames.add(classElement.getQualifiedName().toString());

            AutoAdLoader autoAdLoader = element.getAnnotation(AutoAdLoader.class);
            String adSource = autoAdLoader.adSource();
            int adType = autoAdLoader.adType();

            // The inner map is created the first time an adSource appears.
            Map<Integer, String> classNamesMap = map.get(adSource);
            if (classNamesMap == null) {
                classNamesMap = new HashMap<>();
                map.put(adSource, classNamesMap);
            }

            // Only one loader is allowed per ad source and ad type
            if (classNamesMap.containsKey(adType)) {
                // Throwing ends the round at the first duplicate: with classes A and B both marked
                // adSource X and adType 1, A is stored and B throws.
                throw new IllegalArgumentException(String.format(AppPrefs.getStringValue(""), AutoAdLoader.class.getSimpleName(), adSource, adType));
            }
            // The table keeps only simple names, while the qualified names are held in
            // allClassNames.
            classNamesMap.put(adType, classElement.getSimpleName().toString());
        }

        // The generated class name, used both inside the text and as the suffix of the Filer file
        // name.
        String className = AppPrefs.getStringValue("");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""));

        // One formatted piece per annotated class, placed before the piece formatted with
        // className.
        for (String name : allClassNames) {
            stringBuilder.append(String.format(AppPrefs.getStringValue(""), name));
        }

        stringBuilder.append(String.format(AppPrefs.getStringValue(""), className))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""));

        // HashMap order makes the order of the adSource blocks unspecified; each block also logs a
        // NOTE naming its adSource.
        for (Map.Entry<String, Map<Integer, String>> entry : map.entrySet()) {
            String adSource = entry.getKey();
            messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue("") + adSource);

            Map<Integer, String> tagValues = entry.getValue();
            stringBuilder.append(String.format(AppPrefs.getStringValue(""), adSource))
                    .append(AppPrefs.getStringValue(""));

            // Each adType and class pair adds two formatted pieces and two fixed ones.
            for (Map.Entry<Integer, String> tagEntry : tagValues.entrySet()) {
                int adType = tagEntry.getKey();
                String classNameTmp = tagEntry.getValue();

                stringBuilder.append(String.format(AppPrefs.getStringValue(""), adType))
                        .append(String.format(AppPrefs.getStringValue(""), classNameTmp))
                        .append(AppPrefs.getStringValue(""))
                        .append(AppPrefs.getStringValue(""));
            }

            stringBuilder.append(AppPrefs.getStringValue(""))
                    .append(AppPrefs.getStringValue(""))
                    .append(AppPrefs.getStringValue(""));
        }

        stringBuilder.append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""))
                .append(AppPrefs.getStringValue(""));

        // Any failure while creating or writing the file becomes an ERROR diagnostic and a false
        // result.
        try {
            messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue(""));
            // The Filer rejects creating the same file name twice, so a later round that finds
            // annotated classes again ends up in the catch below.
            JavaFileObject javaFileObject = filer.createSourceFile(AppPrefs.getStringValue("") + className);

            Writer writer = javaFileObject.openWriter();
            writer.write(stringBuilder.toString());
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
