/*
 * Abstract base for annotation-processing steps. The constructor stores the processing tools (type
 * utilities, file writer, element utilities and message reporter) in fields that a subclass's
 * process implementation can use while handling each round.
 */
package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * 注解器处理基类
 */
public abstract class AnnotationProcessorBase {

    Types types;
    Filer filer;
    Elements elements;
    Messager messager;

    public AnnotationProcessorBase(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
    }

    /**
     * 处理注解
     */
    public abstract boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment);

}
