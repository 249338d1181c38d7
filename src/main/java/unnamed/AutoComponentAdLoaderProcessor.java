/*
 * Runs as an annotation processor that groups classes tagged with AutoComponentAdLoader by their
 * adSource. For each adSource it builds a map from adType to the tagged class's simple name, and
 * it keeps one shared set with the qualified name of every tagged class. writeAdLoaderSource then
 * joins AppPrefs string fragments into one Java source per adSource and writes it through the
 * Filer, reporting notes through the Messager. Every generated file gets the whole shared import
 * set, not only the classes of its own adSource.
 */
package unnamed;

import com.obraren.app.AppPrefs;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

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

/**
 * 根据 AutoComponentAdLoader 注解，为每个广告平台生成一个加载器源文件
 */
public class AutoComponentAdLoaderProcessor extends AnnotationProcessorBase {

	public AutoComponentAdLoaderProcessor(Types typeUtils, Filer filer, Elements elementUtils, Messager messager) {
		super(typeUtils, filer, elementUtils, messager);
	}

	/**
	 * The class name is adSource wrapped in fragments, and the package name uses adSource
	 * lowercased. The text is a header, one formatted line per import, one block per adType entry,
	 * and a closing. It returns false only when creating or writing the file throws, and in that
	 * case the exception message is reported as an ERROR.
	 */
	private boolean writeAdLoaderSource(String adSource, Map<Integer, String> adTypeMap, Set<String> imports) {

		String adLoaderClass = AppPrefs.getStringValue("") + adSource + AppPrefs.getStringValue("");

		StringBuilder sb = new StringBuilder();

		String packageName = AppPrefs.getStringValue("") + adSource.toLowerCase() + AppPrefs.getStringValue("");
		sb.append(AppPrefs.getStringValue(""));
		sb.append(packageName);
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));

		sb.append(AppPrefs.getStringValue(""));

		sb.append(AppPrefs.getStringValue(""));

		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		// HashSet iteration order is unspecified, so the order of the import lines can differ
		// between builds.
		for (String imp : imports) {
			sb.append(String.format(AppPrefs.getStringValue(""), imp));
		}
		sb.append(String.format(AppPrefs.getStringValue(""), adLoaderClass));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));

		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		sb.append(AppPrefs.getStringValue(""));
		messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue("") + adSource);
		sb.append(String.format(AppPrefs.getStringValue(""), adSource));
		sb.append(AppPrefs.getStringValue(""));

		// Each entry formats its int adType and the creator's simple name into one block. HashMap
		// order decides the order of the blocks.
		for (Map.Entry<Integer, String> entry : adTypeMap.entrySet()) {
			int adtype = entry.getKey();
			String adCreatorClass = entry.getValue();
			sb.append(String.format(AppPrefs.getStringValue(""), adtype));
			sb.append(String.format(AppPrefs.getStringValue(""), adCreatorClass));
			sb.append(AppPrefs.getStringValue(""));
			sb.append(AppPrefs.getStringValue(""));
		}

		sb.append(AppPrefs.getStringValue(""))
				.append(AppPrefs.getStringValue(""))
				.append(AppPrefs.getStringValue(""))
				.append(AppPrefs.getStringValue(""))
				.append(AppPrefs.getStringValue(""))
				.append(AppPrefs.getStringValue(""))
				.append(AppPrefs.getStringValue(""));

		//write file
		try {
			messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue("") + adLoaderClass + AppPrefs.getStringValue(""));
			JavaFileObject jfo = filer.createSourceFile(packageName + AppPrefs.getStringValue("") + adLoaderClass);
			Writer writer = jfo.openWriter();
			writer.write(sb.toString());
			writer.flush();
			writer.close();
			messager.printMessage(Diagnostic.Kind.NOTE, AppPrefs.getStringValue("") + adLoaderClass + AppPrefs.getStringValue(""));
		} catch (Exception e) {
			messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
			return false;
		}
		return true;
	}

	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		// Returning false here leaves the annotation unclaimed, so other processors still see it
		// in this round.
		Set<? extends Element> roundElements = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);
		if (roundElements.isEmpty()) {
			return false;
		}
		Map<String, Map<Integer, String>> data = new HashMap<>();
		Set<String> imports = new HashSet<>();
		for (Element element : roundElements) {
			// A non-class element is reported as an ERROR, which fails the compilation, but the
			// loop keeps collecting the remaining classes.
			if (element.getKind() != ElementKind.CLASS) {
				messager.printMessage(Diagnostic.Kind.ERROR, String.format(AppPrefs.getStringValue(""), AutoComponentAdLoader.class.getSimpleName()));
				continue;
			}

			TypeElement typeElement = (TypeElement) element;
			imports.add(typeElement.getQualifiedName().toString());
			//获取注解信息
			AutoComponentAdLoader componentAdLoader = element.getAnnotation(AutoComponentAdLoader.class);
			String adSource = componentAdLoader.adSource();
			int adType = componentAdLoader.adType();
			//通过广告平台获取广告加载器集合
			Map<Integer, String> loadClassMap = data.get(adSource);
			if (loadClassMap == null) {
				loadClassMap = new HashMap<>();
				data.put(adSource, loadClassMap);
			}

			// A duplicate pair aborts the whole round with an exception, not a diagnostic. For
			// example, a second class tagged with the same adSource and adType 3 throws, and no
			// file is written for any source.
			if (loadClassMap.containsKey(adType)) {
				throw new IllegalArgumentException(String.format(AppPrefs.getStringValue(""), AutoComponentAdLoader.class.getSimpleName(),
						adSource, adType));
			}

			// Only the simple name is stored; the generated file resolves it through the qualified
			// names gathered into imports.
			loadClassMap.put(adType, typeElement.getSimpleName().toString());
		}
		boolean result = false;
		//遍历媒体
		for (Map.Entry<String, Map<Integer, String>> entry : data.entrySet()) {
			// `|=` is used instead of `||` so that the write still runs for every adSource after
			// one succeeds. The round returns true if at least one file was written.
			result |= writeAdLoaderSource(entry.getKey(), entry.getValue(), imports);
		}
		return result;
	}
}
