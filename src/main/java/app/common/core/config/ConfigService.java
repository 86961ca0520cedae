package app.common.core.config;

/** The key under which the power-saving module registers its settings ({@code PowerSavingSettings}). */
public interface ConfigService {
}
