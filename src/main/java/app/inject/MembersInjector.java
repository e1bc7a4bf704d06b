package app.inject;

/** Dagger's members injector under the name the car shop screens' injectors implement. */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
