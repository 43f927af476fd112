// Stand-in for the data binding runtime's DataBindingUtil: inflates a layout and builds the binding class named after it
// (layout "sdk_native_ad_view" -> SdkNativeAdViewBindingImpl, or a concrete SdkNativeAdViewBinding), looked up in the
// com.sdk.ads.databinding and com.melbetra.callername.databinding packages; its constructor is (DataBindingComponent, View).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    private static final String[] PACKAGES = {"com.sdk.ads.databinding", "com.melbetra.callername.databinding"};
    private static final String[] SUFFIXES = {"BindingImpl", "Binding"};

    /** The binding built on each root view (what the real runtime keeps in the root's tag); neither is kept alive by it. */
    private static final Map<View, WeakReference<ViewDataBinding>> bindings = new WeakHashMap<>();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** The binding already built on this root view. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        WeakReference<ViewDataBinding> ref;
        synchronized (bindings) {
            ref = bindings.get(root);
        }
        // A root with no stored binding throws here. The real runtime instead builds a binding
        // from the root's layout tag when it has none yet.
        ViewDataBinding binding = ref == null ? null : ref.get();
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout root");
        }
        return (T) binding;
    }

    static void remember(View root, ViewDataBinding binding) {
        synchronized (bindings) {
            bindings.put(root, new WeakReference<>(binding));
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        String name = bindingName(root.getResources().getResourceEntryName(layoutId));
        for (String pkg : PACKAGES) {
            for (String suffix : SUFFIXES) {
                Class<?> type;
                try {
                    type = Class.forName(pkg + "." + name + suffix, true, DataBindingUtil.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                try {
                    Constructor<?> constructor = type.getConstructor(DataBindingComponent.class, View.class);
                    return (T) constructor.newInstance(bindingComponent, root);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No (DataBindingComponent, View) constructor in " + type.getName(), e);
                }
            }
        }
        // A layout with no matching class throws here. The real runtime's generated mapper returns
        // null for a layout it does not know, so inflate gives null there.
        throw new IllegalArgumentException("No binding class for layout " + name);
    }

    /** "sdk_native_ad_view" -> "SdkNativeAdView". */
    private static String bindingName(String layoutName) {
        StringBuilder name = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.toString();
    }
}
