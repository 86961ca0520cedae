package appinit.lifecycle.api;

import huebtuebke.uebmuebah.kr_2;

import java.util.List;

public interface InitSource {

    List<AttributedLifecycle> collect();

    public static final class CollectorUtil {
        public static List<AttributedLifecycle> collectAll(InitSource initSource) {
            return kr_2.astkketët();
        }
    }
}
