package appkit.main.common.ui;

import app.core.shared.services.FragmentProvider2;

import runtime.Unit;
import runtime.jvm.internal.Lambda;
import runtime.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import services.registry.core.api.ServiceRegistrant;

public final class ServiceRegistrar extends Lambda implements Function1 {

	public static final ServiceRegistrar instance = new ServiceRegistrar();

	public ServiceRegistrar() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		register((ServiceRegistrant) o);
		return Unit.INSTANCE;
	}

	public final void register(ServiceRegistrant registrant) {
		FragmentFactory is = FragmentFactory.instance;
		if (is != null) {
			Lock lock = registrant.getLock();
			lock.lock();
			try {
				ServiceRegistrant.registry.getServices().put(FragmentProvider2.class, is);
			} finally {
				lock.unlock();
			}
		}
	}
}
