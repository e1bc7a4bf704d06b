package inject;

/** Dagger's members injector under the name the Me-tab fragments' injectors implement. */
public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
