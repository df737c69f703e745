// Stand-in for Forge's event bus: listeners by event type (typetools resolves a consumer's type), @SubscribeEvent methods of objects and classes.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + consumer);
        listeners.add(new Listener(type, e -> ((Consumer<Event>) consumer).accept(e)));
    }

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            method.setAccessible(true);
            listeners.add(new Listener(method.getParameterTypes()[0], e -> {
                try {
                    method.invoke(isClass ? null : target, e);
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Listener " + method + " failed", ex.getCause() != null ? ex.getCause() : ex);
                }
            }));
        }
    }

    public boolean post(Event event) {
        // Listeners run in the order they were added, with no priorities, unlike Forge's bus.
        for (Listener listener : new ArrayList<>(listeners))
            if (listener.type().isInstance(event)) listener.action().accept(event);
        // Always false: nothing is cancellable here, while Forge's post returns whether the event
        // was cancelled.
        return false;
    }
}
