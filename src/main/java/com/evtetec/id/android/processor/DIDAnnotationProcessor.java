/*
 * Reports, at compile time, each use of an element marked with DIDInternalElement from code whose
 * package name does not contain com.evtetec.id.android. Rather than working in annotation rounds,
 * init registers the processor as a javac task listener. finished then scans each compilation unit
 * after its ANALYZE phase, once symbols are resolved. Every import and method-call target is
 * resolved to its symbol by processJcTree. processJcTree reads the annotation and prints an error
 * or mandatory warning, with text from getAnnotationMessage, at that tree node.
 */
package com.evtetec.id.android.processor;

import com.sun.source.tree.ImportTree;
import com.sun.source.tree.MethodInvocationTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TaskEvent;
import com.sun.source.util.TaskListener;
import com.sun.source.util.TreeScanner;
import com.sun.source.util.Trees;
import com.sun.tools.javac.processing.JavacProcessingEnvironment;
import com.sun.tools.javac.tree.JCTree;
import com.sun.tools.javac.tree.TreeInfo;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

@SupportedAnnotationTypes("com.evtetec.id.android.processor.DIDInternalElement")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class DIDAnnotationProcessor extends AbstractProcessor implements TaskListener {

    private static final String DEFAULT_METHOD_FORMAT = "%s#%s";
    private static final String ONEID_PACKAGE = "com.evtetec.id.android";
    private static final String ERROR_MESSAGE_FORMAT = "Usage of %s (%s) is restricted. The %s is internal to OneID SDK.";
    private static final String WARNING_MESSAGE_FORMAT = "Usage of %s (%s) is restricted. The %s is internal to OneID SDK and is subject to change without notice. Use at your own risk!";

    /**
     * Set in init and used by processJcTree to attach diagnostics to tree positions.
     */
    private Trees trees;

    /** {@inheritDoc} */
    @Override
    public synchronized void init(ProcessingEnvironment environment) {
        super.init(environment);
        trees = Trees.instance(environment);
        // The cast requires the javac implementation of the environment and throws
        // ClassCastException under any other. A null task registers no listener, so no checks run.
        JavacTask task = ((JavacProcessingEnvironment) environment).getContext().get(JavacTask.class);
        if (task != null) {
            task.setTaskListener(this);
        }
    }

    /** {@inheritDoc} */
    @Override
    public SourceVersion getSupportedSourceVersion() {
        // Because this method is overridden, the compiler reads the latest supported version, not
        // the RELEASE_7 value in the annotation above.
        return SourceVersion.latestSupported();
    }

    /** {@inheritDoc} */
    @Override
    public Set<String> getSupportedAnnotationTypes() {
        return Collections.singleton(DIDInternalElement.class.getName());
    }

    /** {@inheritDoc} */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Ignore processing, we are using TaskListener for access to the src code
        // Javac starts with Parse and ends w/ Generate, we are using the Analyze step
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void started(TaskEvent taskEvent) {
        // Not used
    }

    /** {@inheritDoc} */
    @Override
    public void finished(final TaskEvent taskEvent) {
        // Only ANALYZE is handled because after attribution the trees carry symbols, so
        // TreeInfo.symbol can resolve them. An unnamed package yields an empty name, which never
        // contains the package prefix, so such code is always checked.
        if (taskEvent.getKind() == TaskEvent.Kind.ANALYZE) {
            final String packageName = taskEvent.getCompilationUnit().getPackageName() == null
                    ? "" : taskEvent.getCompilationUnit().getPackageName().toString();
            taskEvent.getCompilationUnit().accept(new TreeScanner<Void, Void>() {
                @Override
                public Void visitImport(ImportTree node, Void p) {
                    // For import a.b.Internal, the qualified identifier resolves to the class
                    // symbol, so importing a marked type is reported even before it is used.
                    processJcTree((JCTree) node.getQualifiedIdentifier(), packageName, taskEvent);
                    return super.visitImport(node, p);
                }

                @Override
                public Void visitMethodInvocation(MethodInvocationTree node, Void p) {
                    // For a.b(), the method select is the a.b expression and resolves to the
                    // method symbol; calling super keeps scanning nested calls in arguments.
                    processJcTree((JCTree) node.getMethodSelect(), packageName, taskEvent);
                    return super.visitMethodInvocation(node, p);
                }
            }, null);
        }
    }

    private void processJcTree(JCTree node, String packageName, TaskEvent taskEvent) {
        Element element = TreeInfo.symbol(node);
        if (element != null) {
            DIDInternalElement annotation = element.getAnnotation(DIDInternalElement.class);
            // contains is a substring test, so com.evtetec.id.android.ui is exempt, as is any name
            // that embeds the prefix elsewhere.
            if ((annotation != null) && (!packageName.contains(ONEID_PACKAGE))) {
                // isError defaults to true, so a bare annotation produces a compile error; only
                // isError = false downgrades it to a mandatory warning.
                Diagnostic.Kind messageProperty = annotation.isError() ? Diagnostic.Kind.ERROR : Diagnostic.Kind.MANDATORY_WARNING;
                trees.printMessage(messageProperty, getAnnotationMessage(element, annotation.isError()), node,
                        taskEvent.getCompilationUnit());
            }
        }
    }

    private String getAnnotationMessage(Element element, boolean isError) {
        Object type = element.toString();
        if (element.getKind() == ElementKind.METHOD) {
            // Example: method login(java.lang.String) in class com.x.Auth gives
            // com.x.Auth#login(java.lang.String); other kinds keep the element's own toString.
            type = String.format(DEFAULT_METHOD_FORMAT, element.getEnclosingElement().toString(), element.toString());
        }
        String kind = element.getKind().toString()
                .toLowerCase(Locale.US);
        // The lower-cased kind fills both the first and third slots, so a message reads Usage of
        // method (com.x.Auth#login(java.lang.String)) is restricted, followed by the error or
        // warning wording.
        return String.format(isError ? ERROR_MESSAGE_FORMAT : WARNING_MESSAGE_FORMAT, kind, type, kind);
    }
}
