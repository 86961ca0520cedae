/*
 * Gives process-wide access to the app's services, stores and holders through static fields, each
 * wrapping its object in a Kotlin Lazy so the object is not touched until it is first read.
 * Service and store providers hand back the existing INSTANCE singleton of their class, while
 * holder providers build one new holder on first read and keep returning it. Loading the class
 * runs the two static blocks in source order: the context first, then every provider and the
 * holder factory, so all fields are set before outside code can call a getter. The getters read a
 * provider's value and cast it to DownloadTask or TaskRunner for callers.
 */
package app.registry2;

import app.holders.CacheHolder;
import app.holders.ConfigHolder;
import app.holders.ContextHolder;
import app.holders.DataHolder;
import app.holders.EventHolder;
import app.holders.HolderFactory;
import app.holders.ProgressHolder;
import app.holders.QueueHolder;
import app.holders.ResultHolder;
import app.holders.SessionHolder;
import app.holders.StateHolder;
import app.holders.StatusHolder;
import app.holders.TaskHolder;
import app.runner.TaskRunner;
import app.services.AccountService;
import app.services.AnalyticsService;
import app.services.BackupService;
import app.services.BrowserService;
import app.services.CacheService;
import app.services.ClipboardService;
import app.services.CookieService;
import app.services.DownloadTask;
import app.services.FileService;
import app.services.FolderService;
import app.services.FormatService;
import app.services.HistoryService;
import app.services.LanguageService;
import app.services.LogService;
import app.services.MediaService;
import app.services.MetadataService;
import app.services.NetworkService;
import app.services.NotificationService;
import app.services.PermissionService;
import app.services.PlaylistService;
import app.services.PreviewService;
import app.services.ProxyService;
import app.services.QueueService;
import app.services.ScheduleService;
import app.services.SearchService;
import app.services.SessionService;
import app.services.SettingsService;
import app.services.ShareService;
import app.services.SpeedService;
import app.services.StorageService;
import app.services.SubtitleService;
import app.services.ThemeService;
import app.services.ThumbnailService;
import app.services.UpdateService;
import app.stores.AppContext;
import app.stores.ConfigStore;
import app.stores.EntryStore;
import app.stores.EventStore;
import app.stores.IndexStore;
import app.stores.ItemStore;
import app.stores.MessageStore;
import app.stores.PreferenceStore;
import app.stores.ProfileStore;
import app.stores.RecordStore;
import app.stores.ResultStore;
import app.stores.StateStore;
import app.stores.TaskStore;
import app.stores.TokenStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Has only static members and is final, so callers use the class itself and never an instance.
 * Every field is final and assigned exactly once during class initialization, which the JVM
 * completes before any other thread can see the fields.
 */
public final class ServiceRegistry {
   /**
    * Created in the first static block, which runs before the second one because Java runs static
    * initializers in the order they appear, so the context exists before any provider is built.
    */
   public static final AppContext context;
   /**
    * Providers from here through the preview service wrap a singleton. The first getValue reads
    * that class's INSTANCE field, which loads and initializes the service class if it has not been
    * loaded yet. Later reads return the cached reference without calling the initializer again.
    */
   public static final Lazy queueServiceProvider;
   public static final Lazy cacheServiceProvider;
   public static final Lazy networkServiceProvider;
   public static final Lazy storageServiceProvider;
   public static final Lazy settingsServiceProvider;
   public static final Lazy historyServiceProvider;
   public static final Lazy notificationServiceProvider;
   public static final Lazy sessionServiceProvider;
   public static final Lazy accountServiceProvider;
   public static final Lazy mediaServiceProvider;
   public static final Lazy playlistServiceProvider;
   public static final Lazy searchServiceProvider;
   /**
    * Store providers work the same way as the service providers. Some of them have a typed getter
    * below, and the others are read through their public fields, for example
    * tokenStoreProvider.getValue().
    */
   public static final Lazy taskStoreProvider;
   public static final Lazy entryStoreProvider;
   public static final Lazy recordStoreProvider;
   public static final Lazy profileStoreProvider;
   public static final Lazy stateStoreProvider;
   public static final Lazy configStoreProvider;
   public static final Lazy itemStoreProvider;
   public static final Lazy indexStoreProvider;
   public static final Lazy tokenStoreProvider;
   public static final Lazy messageStoreProvider;
   /**
    * The remaining service providers start here. They are split from the first service group only
    * by where they sit among the fields, and their initializers are built in the same way.
    */
   public static final Lazy thumbnailServiceProvider;
   public static final Lazy subtitleServiceProvider;
   public static final Lazy metadataServiceProvider;
   public static final Lazy formatServiceProvider;
   public static final Lazy updateServiceProvider;
   public static final Lazy logServiceProvider;
   public static final Lazy analyticsServiceProvider;
   public static final Lazy permissionServiceProvider;
   public static final Lazy fileServiceProvider;
   public static final Lazy folderServiceProvider;
   public static final Lazy clipboardServiceProvider;
   public static final Lazy browserServiceProvider;
   public static final Lazy cookieServiceProvider;
   public static final Lazy proxyServiceProvider;
   public static final Lazy scheduleServiceProvider;
   public static final Lazy speedServiceProvider;
   public static final Lazy themeServiceProvider;
   public static final Lazy languageServiceProvider;
   public static final Lazy backupServiceProvider;
   public static final Lazy shareServiceProvider;
   public static final Lazy previewServiceProvider;
   /**
    * Assigned in the second static block just before the holder providers. Each holder initializer
    * checks that this field is non-null before it builds its holder.
    */
   public static final HolderFactory holderFactory;
   /**
    * Holder providers differ from the service and store ones. The first getValue builds a new
    * holder with its no-argument constructor, and every later read returns that same object. The
    * result is one shared holder per field for as long as this class stays loaded.
    */
   public static final Lazy stateHolderProvider;
   public static final Lazy dataHolderProvider;
   public static final Lazy resultHolderProvider;
   public static final Lazy configHolderProvider;
   public static final Lazy sessionHolderProvider;
   public static final Lazy queueHolderProvider;
   public static final Lazy progressHolderProvider;
   public static final Lazy taskHolderProvider;
   public static final Lazy eventHolderProvider;
   public static final Lazy statusHolderProvider;
   public static final Lazy contextHolderProvider;
   public static final Lazy cacheHolderProvider;

   static {
      context = new AppContext();
   }

   /**
    * Returns the shared record store cast to DownloadTask. The cast needs the object in the
    * provider to be a DownloadTask at run time; otherwise the caller gets a ClassCastException,
    * not a null.
    */
   public static final DownloadTask getRecordStore() {
      return (DownloadTask)recordStoreProvider.getValue();
   }

   /**
    * Same pattern as getRecordStore, applied to the state store provider, with the same
    * DownloadTask cast rule.
    */
   public static final DownloadTask getStateStore() {
      return (DownloadTask)stateStoreProvider.getValue();
   }

   /**
    * Reads the item store provider, which triggers ItemStore initialization on the first call
    * only, and casts the result to DownloadTask.
    */
   public static final DownloadTask getItemStore() {
      return (DownloadTask)itemStoreProvider.getValue();
   }

   /**
    * The first call builds the state holder through its provider. Later calls return the same
    * holder, so state kept in it is seen by every caller. The TaskRunner cast fails with
    * ClassCastException if the holder is not a TaskRunner.
    */
   public static final TaskRunner getStateHolder() {
      return (TaskRunner)stateHolderProvider.getValue();
   }

   /**
    * The only service with a typed getter. It reads FormatService.INSTANCE through the lazy and
    * casts it to DownloadTask.
    */
   public static final DownloadTask getFormatService() {
      return (DownloadTask)formatServiceProvider.getValue();
   }

   /**
    * Returns the single data holder shared by all callers, built on the first call and cast to
    * TaskRunner.
    */
   public static final TaskRunner getDataHolder() {
      return (TaskRunner)dataHolderProvider.getValue();
   }

   /**
    * Returns the shared progress holder. Every caller gets the same object, so progress written
    * through one reference can be read through any other.
    */
   public static final TaskRunner getProgressHolder() {
      return (TaskRunner)progressHolderProvider.getValue();
   }

   /**
    * Reads the task store provider and casts the stored singleton to DownloadTask.
    */
   public static final DownloadTask getTaskStore() {
      return (DownloadTask)taskStoreProvider.getValue();
   }

   /**
    * Returns the one result holder, created lazily and cast to TaskRunner like the other holder
    * getters.
    */
   public static final TaskRunner getResultHolder() {
      return (TaskRunner)resultHolderProvider.getValue();
   }

   /**
    * Returns the shared status holder and builds it on the first call.
    */
   public static final TaskRunner getStatusHolder() {
      return (TaskRunner)statusHolderProvider.getValue();
   }

   /**
    * Returns the shared config holder. The holder is separate from the config store provider,
    * which yields ConfigStore.INSTANCE rather than a new object.
    */
   public static final TaskRunner getConfigHolder() {
      return (TaskRunner)configHolderProvider.getValue();
   }

   static {
      // Runs after the block that creates the context. Each LazyKt.lazy call only stores its
      // initializer, so no service or store class is loaded here. The default lazy mode is
      // synchronized: if several threads read a provider at the same time, the initializer runs
      // once and all of them see the same value.
      queueServiceProvider = LazyKt.lazy(new Function0<QueueService>() {
         public final QueueService invoke() {
            return QueueService.INSTANCE;
         }
      });
      cacheServiceProvider = LazyKt.lazy(new Function0<CacheService>() {
         public final CacheService invoke() {
            return CacheService.INSTANCE;
         }
      });
      networkServiceProvider = LazyKt.lazy(new Function0<NetworkService>() {
         public final NetworkService invoke() {
            return NetworkService.INSTANCE;
         }
      });
      storageServiceProvider = LazyKt.lazy(new Function0<StorageService>() {
         public final StorageService invoke() {
            return StorageService.INSTANCE;
         }
      });
      settingsServiceProvider = LazyKt.lazy(new Function0<SettingsService>() {
         public final SettingsService invoke() {
            return SettingsService.INSTANCE;
         }
      });
      historyServiceProvider = LazyKt.lazy(new Function0<HistoryService>() {
         public final HistoryService invoke() {
            return HistoryService.INSTANCE;
         }
      });
      notificationServiceProvider = LazyKt.lazy(new Function0<NotificationService>() {
         public final NotificationService invoke() {
            return NotificationService.INSTANCE;
         }
      });
      sessionServiceProvider = LazyKt.lazy(new Function0<SessionService>() {
         public final SessionService invoke() {
            return SessionService.INSTANCE;
         }
      });
      accountServiceProvider = LazyKt.lazy(new Function0<AccountService>() {
         public final AccountService invoke() {
            return AccountService.INSTANCE;
         }
      });
      mediaServiceProvider = LazyKt.lazy(new Function0<MediaService>() {
         public final MediaService invoke() {
            return MediaService.INSTANCE;
         }
      });
      playlistServiceProvider = LazyKt.lazy(new Function0<PlaylistService>() {
         public final PlaylistService invoke() {
            return PlaylistService.INSTANCE;
         }
      });
      searchServiceProvider = LazyKt.lazy(new Function0<SearchService>() {
         public final SearchService invoke() {
            return SearchService.INSTANCE;
         }
      });
      taskStoreProvider = LazyKt.lazy(new Function0<TaskStore>() {
         public final TaskStore invoke() {
            return TaskStore.INSTANCE;
         }
      });
      entryStoreProvider = LazyKt.lazy(new Function0<EntryStore>() {
         public final EntryStore invoke() {
            return EntryStore.INSTANCE;
         }
      });
      recordStoreProvider = LazyKt.lazy(new Function0<RecordStore>() {
         public final RecordStore invoke() {
            return RecordStore.INSTANCE;
         }
      });
      profileStoreProvider = LazyKt.lazy(new Function0<ProfileStore>() {
         public final ProfileStore invoke() {
            return ProfileStore.INSTANCE;
         }
      });
      LazyKt.lazy(new Function0<PreferenceStore>() {
         public final PreferenceStore invoke() {
            return PreferenceStore.INSTANCE;
         }
      });
      stateStoreProvider = LazyKt.lazy(new Function0<StateStore>() {
         public final StateStore invoke() {
            return StateStore.INSTANCE;
         }
      });
      LazyKt.lazy(new Function0<EventStore>() {
         public final EventStore invoke() {
            return EventStore.INSTANCE;
         }
      });
      configStoreProvider = LazyKt.lazy(new Function0<ConfigStore>() {
         public final ConfigStore invoke() {
            return ConfigStore.INSTANCE;
         }
      });
      itemStoreProvider = LazyKt.lazy(new Function0<ItemStore>() {
         public final ItemStore invoke() {
            return ItemStore.INSTANCE;
         }
      });
      indexStoreProvider = LazyKt.lazy(new Function0<IndexStore>() {
         public final IndexStore invoke() {
            return IndexStore.INSTANCE;
         }
      });
      tokenStoreProvider = LazyKt.lazy(new Function0<TokenStore>() {
         public final TokenStore invoke() {
            return TokenStore.INSTANCE;
         }
      });
      messageStoreProvider = LazyKt.lazy(new Function0<MessageStore>() {
         public final MessageStore invoke() {
            return MessageStore.INSTANCE;
         }
      });
      // Assignment order here affects nothing at run time, because each initializer runs only when
      // its own provider is first read, not when it is assigned.
      thumbnailServiceProvider = LazyKt.lazy(new Function0<ThumbnailService>() {
         public final ThumbnailService invoke() {
            return ThumbnailService.INSTANCE;
         }
      });
      LazyKt.lazy(new Function0<ResultStore>() {
         public final ResultStore invoke() {
            return ResultStore.INSTANCE;
         }
      });
      subtitleServiceProvider = LazyKt.lazy(new Function0<SubtitleService>() {
         public final SubtitleService invoke() {
            return SubtitleService.INSTANCE;
         }
      });
      metadataServiceProvider = LazyKt.lazy(new Function0<MetadataService>() {
         public final MetadataService invoke() {
            return MetadataService.INSTANCE;
         }
      });
      formatServiceProvider = LazyKt.lazy(new Function0<FormatService>() {
         public final FormatService invoke() {
            return FormatService.INSTANCE;
         }
      });
      updateServiceProvider = LazyKt.lazy(new Function0<UpdateService>() {
         public final UpdateService invoke() {
            return UpdateService.INSTANCE;
         }
      });
      logServiceProvider = LazyKt.lazy(new Function0<LogService>() {
         public final LogService invoke() {
            return LogService.INSTANCE;
         }
      });
      analyticsServiceProvider = LazyKt.lazy(new Function0<AnalyticsService>() {
         public final AnalyticsService invoke() {
            return AnalyticsService.INSTANCE;
         }
      });
      permissionServiceProvider = LazyKt.lazy(new Function0<PermissionService>() {
         public final PermissionService invoke() {
            return PermissionService.INSTANCE;
         }
      });
      fileServiceProvider = LazyKt.lazy(new Function0<FileService>() {
         public final FileService invoke() {
            return FileService.INSTANCE;
         }
      });
      folderServiceProvider = LazyKt.lazy(new Function0<FolderService>() {
         public final FolderService invoke() {
            return FolderService.INSTANCE;
         }
      });
      clipboardServiceProvider = LazyKt.lazy(new Function0<ClipboardService>() {
         public final ClipboardService invoke() {
            return ClipboardService.INSTANCE;
         }
      });
      browserServiceProvider = LazyKt.lazy(new Function0<BrowserService>() {
         public final BrowserService invoke() {
            return BrowserService.INSTANCE;
         }
      });
      cookieServiceProvider = LazyKt.lazy(new Function0<CookieService>() {
         public final CookieService invoke() {
            return CookieService.INSTANCE;
         }
      });
      proxyServiceProvider = LazyKt.lazy(new Function0<ProxyService>() {
         public final ProxyService invoke() {
            return ProxyService.INSTANCE;
         }
      });
      scheduleServiceProvider = LazyKt.lazy(new Function0<ScheduleService>() {
         public final ScheduleService invoke() {
            return ScheduleService.INSTANCE;
         }
      });
      speedServiceProvider = LazyKt.lazy(new Function0<SpeedService>() {
         public final SpeedService invoke() {
            return SpeedService.INSTANCE;
         }
      });
      themeServiceProvider = LazyKt.lazy(new Function0<ThemeService>() {
         public final ThemeService invoke() {
            return ThemeService.INSTANCE;
         }
      });
      languageServiceProvider = LazyKt.lazy(new Function0<LanguageService>() {
         public final LanguageService invoke() {
            return LanguageService.INSTANCE;
         }
      });
      backupServiceProvider = LazyKt.lazy(new Function0<BackupService>() {
         public final BackupService invoke() {
            return BackupService.INSTANCE;
         }
      });
      shareServiceProvider = LazyKt.lazy(new Function0<ShareService>() {
         public final ShareService invoke() {
            return ShareService.INSTANCE;
         }
      });
      previewServiceProvider = LazyKt.lazy(new Function0<PreviewService>() {
         public final PreviewService invoke() {
            return PreviewService.INSTANCE;
         }
      });
      // Created before any holder provider is assigned, so the null checks inside their
      // initializers see a non-null factory. The holders themselves are built with their own
      // constructors and are not created through this factory.
      holderFactory = new HolderFactory();
      // Initializers run only when getValue is called, which happens after this static block has
      // finished, so the else branch is the one taken. The throw null form throws a
      // NullPointerException. If any initializer throws, the synchronized lazy keeps no value, and
      // the next getValue runs the initializer again.
      stateHolderProvider = LazyKt.lazy(new Function0<StateHolder>() {
         public final StateHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new StateHolder();
            }
         }
      });
      // Same check-then-construct pattern as the state holder, giving one DataHolder per class
      // load.
      dataHolderProvider = LazyKt.lazy(new Function0<DataHolder>() {
         public final DataHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new DataHolder();
            }
         }
      });
      resultHolderProvider = LazyKt.lazy(new Function0<ResultHolder>() {
         public final ResultHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new ResultHolder();
            }
         }
      });
      // Builds a fresh ConfigHolder on the first read of this provider. Only this provider ever
      // creates one, so getConfigHolder always sees that instance.
      configHolderProvider = LazyKt.lazy(new Function0<ConfigHolder>() {
         public final ConfigHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new ConfigHolder();
            }
         }
      });
      sessionHolderProvider = LazyKt.lazy(new Function0<SessionHolder>() {
         public final SessionHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new SessionHolder();
            }
         }
      });
      queueHolderProvider = LazyKt.lazy(new Function0<QueueHolder>() {
         public final QueueHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new QueueHolder();
            }
         }
      });
      // The progress holder is created on its first read, so a caller that reads it early and a
      // caller that reads it later share the same object.
      progressHolderProvider = LazyKt.lazy(new Function0<ProgressHolder>() {
         public final ProgressHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new ProgressHolder();
            }
         }
      });
      taskHolderProvider = LazyKt.lazy(new Function0<TaskHolder>() {
         public final TaskHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new TaskHolder();
            }
         }
      });
      eventHolderProvider = LazyKt.lazy(new Function0<EventHolder>() {
         public final EventHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new EventHolder();
            }
         }
      });
      // Backs getStatusHolder. Its value is created the first time that getter or this field's
      // getValue is called, whichever comes first.
      statusHolderProvider = LazyKt.lazy(new Function0<StatusHolder>() {
         public final StatusHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new StatusHolder();
            }
         }
      });
      contextHolderProvider = LazyKt.lazy(new Function0<ContextHolder>() {
         public final ContextHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new ContextHolder();
            }
         }
      });
      // The last assignment in class initialization. Once it completes, every final provider field
      // is set, and any getter can be called from any thread.
      cacheHolderProvider = LazyKt.lazy(new Function0<CacheHolder>() {
         public final CacheHolder invoke() {
            if (holderFactory == null) {
               throw null;
            } else {
               return new CacheHolder();
            }
         }
      });
   }
}
