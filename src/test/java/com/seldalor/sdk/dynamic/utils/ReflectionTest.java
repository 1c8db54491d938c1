package com.seldalor.sdk.dynamic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;

@RunWith(RobolectricTestRunner.class)
public class ReflectionTest {

    static class Base {
        private String secret = "base";

        private String greet(String name) {
            return secret + ":" + name;
        }
    }

    static class Child extends Base {
        public int count = 1;
        private static String shared = "s";

        private Child(int count) {
            this.count = count;
        }

        Child() {
        }

        void fail() {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void fieldsPublicInheritedPrivateAndStatic() {
        Child child = new Child();
        Reflection count = Reflection.with(child).field("count");
        assertEquals(1, (int) count.get());
        count.set(5);
        assertEquals(5, child.count);

        Reflection secret = Reflection.on(Child.class).field("secret");
        assertEquals("base", secret.get(child));
        secret.set(child, "changed");
        assertEquals("changed", ((Base) child).secret);

        Reflection shared = Reflection.on(Child.class.getName()).field("shared");
        assertEquals("s", shared.get());
        shared.set("t");
        assertEquals("t", Child.shared);
    }

    @Test
    public void methodsCallBoundCallerOrGivenOne() {
        Child child = new Child();
        Reflection greet = Reflection.with(child).method("greet", String.class);
        assertEquals("base:a", greet.call("a"));
        Child other = new Child();
        ((Base) other).secret = "other";
        assertEquals("other:b", greet.unbind().callByCaller(other, "b"));
    }

    @Test
    public void constructorThenNewInstance() {
        Child child = Reflection.on(Child.class).constructor(int.class).newInstance(7);
        assertEquals(7, child.count);
    }

    @Test
    public void errorPaths() {
        assertTrue(assertThrows(RuntimeException.class, () -> Reflection.on("no.such.Type"))
                .getCause() instanceof ClassNotFoundException);
        assertTrue(assertThrows(RuntimeException.class, () -> Reflection.on(Child.class).field("missing"))
                .getCause() instanceof NoSuchFieldException);
        assertEquals("member is null",
                assertThrows(NullPointerException.class, () -> Reflection.on(Child.class).get()).getMessage());
        assertEquals("Need a caller!",
                assertThrows(NullPointerException.class, () -> Reflection.on(Child.class).method("fail").call()).getMessage());
        assertEquals("Constructor was null!",
                assertThrows(NullPointerException.class, () -> Reflection.on(Child.class).newInstance()).getMessage());
        Throwable cause = assertThrows(RuntimeException.class, () -> Reflection.with(new Child()).method("fail").call()).getCause();
        assertTrue(cause instanceof InvocationTargetException);
        assertEquals("boom", cause.getCause().getMessage());
    }

    @Test
    public void unsealExemptsHiddenApisOnSdk35() {
        Reflection statics = Reflection.on(Reflection.class);
        assertNotNull(statics.field("sVmRuntime").get());
        assertNotNull(statics.field("setHiddenApiExemptions").get());
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        try {
            Reflection.unseal();
        } finally {
            System.setErr(err);
        }
        assertEquals("", printed.toString());
    }
}
