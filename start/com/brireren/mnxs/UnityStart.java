package com.brireren.mnxs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: does Unity's part and no more (Unity itself is not served here). It creates MainActivity
 * through the manifest, so MyApplication runs first, then calls the bridge methods by name with string
 * arguments, one call a line of the file that -Dcalls names ("Method|arg|arg"), as C# does.
 * What Unity receives is printed by the UnityPlayer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityStart {

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            String[] parts = line.split("\\|", -1);
            System.out.println("> " + line);
            try {
                Method method = find(parts[0], parts.length - 1);
                Object[] args = new Object[parts.length - 1];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type == int.class ? Integer.valueOf(parts[i + 1]) : type == String.class ? parts[i + 1] : null;
                }
                Object result = method.invoke(activity, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("returned " + result);
                }
                settle();
            } catch (InvocationTargetException e) {
                System.out.println(parts[0] + " threw " + e.getCause());
            } catch (Exception e) {
                System.out.println(parts[0] + " threw " + e);
            }
        }
        controller.pause().stop().destroy();
    }

    /** A public method of MainActivity with that name and number of arguments. */
    private static Method find(String name, int count) throws NoSuchMethodException {
        for (Method method : MainActivity.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new NoSuchMethodException(name + " with " + count + " arguments");
    }

    /** Lets the main looper and the background work that posts back to it run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
