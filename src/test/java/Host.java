import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Event;
import java.awt.Toolkit;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test host: the AppletStub and AppletContext that a browser hands an applet. It gives the
 * parameters, the project's root as document base and its images, and records showStatus and
 * showDocument.
 */
class Host implements InvocationHandler {

    final Map<String, String> params = new HashMap<>();
    final List<String> status = new ArrayList<>();
    final List<URL> shown = new ArrayList<>();

    Host(String... namesAndValues) {
        // Names and values alternate, so an odd count throws ArrayIndexOutOfBoundsException. A
        // repeated name keeps its last value.
        for (int i = 0; i < namesAndValues.length; i += 2) params.put(namesAndValues[i], namesAndValues[i + 1]);
    }

    /** Gives the applet this host as its stub and calls init, as the host does on load. */
    <T extends Applet> T load(T applet) {
        // The stub must be set before init, because Applet.getParameter and getImage go through
        // the stub and fail without it.
        applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AppletStub.class, AppletContext.class}, this));
        applet.init();
        return applet;
    }

    /** An event as the host posts it to a component; a component that leaves it passes it up. */
    static void post(Component c, int id, int x, int y, Object arg) {
        Event e = new Event(c, 0, id, x, y, 0, 0);
        e.arg = arg;
        c.postEvent(e);
    }

    /** Reads a field that the class keeps private. */
    static Object field(Object o, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public Object invoke(Object proxy, Method m, Object[] a) throws Exception {
        switch (m.getName()) {
            case "getParameter": return params.get(a[0]);
            // The working directory, so relative image names resolve from the project's root.
            case "getDocumentBase": case "getCodeBase": return new File(".").toURI().toURL();
            // One proxy serves as both stub and context, so the context is the proxy itself.
            case "getAppletContext": return proxy;
            case "getImage": return Toolkit.getDefaultToolkit().getImage((URL) a[0]);
            case "isActive": return true;
            // Every status is kept in order, so tests can read the first or the latest.
            case "showStatus": status.add((String) a[0]); return null;
            case "showDocument": shown.add((URL) a[0]); return null;
            // Null suits only methods returning an object or void. isActive returns boolean and is
            // answered above, since a proxy returning null for a primitive throws.
            default: return null;
        }
    }
}
