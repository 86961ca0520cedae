package org.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * The service that receives the result of a patch install.
 */
public class AppTinkerResult extends DefaultTinkerResultService {
}
