package tiny.lib.sorm;

/** The cache of one kind of record; its body is {@link ObjectCache}. */
public abstract class Sorm<E> extends ObjectCache<E> implements SormCollection<E> {
}
