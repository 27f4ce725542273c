package tiny.lib.misc.app;

/**
 * Implemented by objects that carry an id drawn from
 * {@link tiny.lib.misc.app.instance.InstanceRegistry#nextId()}.
 */
public interface InstanceIdHolder{
	int getInstanceId();
}
