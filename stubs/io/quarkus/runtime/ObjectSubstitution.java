// Small working replacement of the runtime library's ObjectSubstitution, which can't be had here.
package io.quarkus.runtime;

/**
 * Turns the serializable form of an object that can't be recorded as it is back into the object.
 *
 * @param <F> the type of the object itself
 * @param <T> the serializable form
 */
public interface ObjectSubstitution<F, T> {

    F deserialize(T obj);
}
