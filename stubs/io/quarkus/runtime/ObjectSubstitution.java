// Small working replacement of the runtime library's ObjectSubstitution, which can't be had here.
package io.quarkus.runtime;

/**
 * Turns an object that can't be recorded as it is into a serializable form, and back.
 *
 * @param <F> the type of the object itself
 * @param <T> the serializable form
 */
public interface ObjectSubstitution<F, T> {

    T serialize(F obj);

    F deserialize(T obj);
}
