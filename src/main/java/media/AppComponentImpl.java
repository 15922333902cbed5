package media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Root component: builds every provider once in the constructor and hands out values through the
 * overridden accessors and new scope objects.
 */
public final class AppComponentImpl extends AppComponent {
    /**
     * Every scope created below and selfProvider receive this reference, so they all share this
     * component's providers.
     */
    public final AppComponentImpl self = this;
    public final AppModule module;
    public final ValueProvider dependencyFactory;
    public final ValueProvider contextSupplier;
    public final ValueProvider executorFactory;
    public final ValueProvider executorProvider;
    public final ValueProvider wrappedExecutor;
    public final ValueProvider networkInfo;
    public final ValueProvider connectivity;
    public final ValueProvider networkState;
    public final ValueProvider dispatcher;
    public final ValueProvider dispatcherHelper;
    public final ValueProvider clockProvider;
    public final ValueProvider clock;
    public final ValueProvider playerFactory;
    public final ValueProvider appInfoProvider;
    public final ValueProvider prefsProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider adapterFactory;
    public final ValueProvider coroutineScopeProvider;
    public final ValueProvider holderProvider;
    public final ValueProvider serviceProvider;
    public final ValueProvider idProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider storageHolder;
    public final ValueProvider policyProvider;
    public final ValueProvider keyProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider factoryProvider;
    public final ValueProvider listProvider;
    public final ValueProvider listWrapper;
    public final ValueProvider trackerProvider;
    public final ValueProvider engineProvider;
    public final ValueProvider dialogProvider;
    public final ValueProvider sensorProvider;
    public final ValueProvider pipelineProvider;
    public final ValueProvider pipelineHelper;
    public final ValueProvider pipelineFactory;
    public final ValueProvider gateProvider;
    public final ValueProvider routerProvider;
    public final ValueProvider licenseProvider;
    public final ValueProvider managerProvider;
    public final ValueProvider selfProvider;
    public final ValueProvider sessionHolder;
    public final ValueProvider groupProvider;
    public final ValueProvider eventProvider;
    public final ValueProvider tokenProvider;
    public final ValueProvider inputProvider;
    public final ValueProvider mediaProvider;
    public final ValueProvider sinkProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider nativeAdsProvider;
    public final ValueProvider ratingProvider;
    public final ValueProvider timeProvider;
    public final ValueProvider appDependency;
    public final ValueProvider localeProvider;
    public final ValueProvider appIdProvider;
    public final ValueProvider storeProvider;
    public final ValueProvider flagsProvider;
    public final ValueProvider audioProvider;
    public final ValueProvider audioHelper;
    public final ValueProvider formatProvider;
    public final ValueProvider trackProvider;
    public final ValueProvider cacheHelper;
    public final ValueProvider scopeProvider;
    public final ValueProvider workerProvider;
    public final ValueProvider statusProvider;
    public final ValueProvider managerHelper;
    public final ValueProvider remoteProvider;
    public final ValueProvider configProvider;
    public final ValueProvider tokenHelper;
    public final ValueProvider syncProvider;
    public final ValueProvider serviceDependency;
    public final ValueProvider streamProvider;
    public final ValueProvider counterProvider;
    public final ValueProvider pathProvider;
    public final ValueProvider pathHelper;
    public final ValueProvider lockProvider;
    public final ValueProvider lockHelper;

    /**
     * These static getters return the same provider objects as the public fields, so callers share
     * whatever value a caching wrapper already holds.
     */
    public static ValueProvider getEngineProvider(AppComponentImpl component) {
        return component.engineProvider;
    }

    public static ValueProvider getSelfProvider(AppComponentImpl component) {
        return component.selfProvider;
    }

    public static ValueProvider getAppInfoProvider(AppComponentImpl component) {
        return component.appInfoProvider;
    }

    public static ValueProvider getInputProvider(AppComponentImpl component) {
        return component.inputProvider;
    }

    public static ValueProvider getEventProvider(AppComponentImpl component) {
        return component.eventProvider;
    }

    public static ValueProvider getGroupProvider(AppComponentImpl component) {
        return component.groupProvider;
    }

    public static ValueProvider getConfigProvider(AppComponentImpl component) {
        return component.configProvider;
    }

    public static ValueProvider getNetworkInfo(AppComponentImpl component) {
        return component.networkInfo;
    }

    public static ValueProvider getTrackerProvider(AppComponentImpl component) {
        return component.trackerProvider;
    }

    public static ValueProvider getWorkerProvider(AppComponentImpl component) {
        return component.workerProvider;
    }

    public static ValueProvider getSessionHolder(AppComponentImpl component) {
        return component.sessionHolder;
    }

    public static ValueProvider getRemoteProvider(AppComponentImpl component) {
        return component.remoteProvider;
    }

    public static ValueProvider getAppIdProvider(AppComponentImpl component) {
        return component.appIdProvider;
    }

    public static ValueProvider getPlayerFactory(AppComponentImpl component) {
        return component.playerFactory;
    }

    public static ValueProvider getStatusProvider(AppComponentImpl component) {
        return component.statusProvider;
    }

    public static ValueProvider getStreamProvider(AppComponentImpl component) {
        return component.streamProvider;
    }

    public static ValueProvider getClock(AppComponentImpl component) {
        return component.clock;
    }

    public static ValueProvider getDialogProvider(AppComponentImpl component) {
        return component.dialogProvider;
    }

    public static ValueProvider getManagerHelper(AppComponentImpl component) {
        return component.managerHelper;
    }

    public static ValueProvider getConnectivity(AppComponentImpl component) {
        return component.connectivity;
    }

    public static ValueProvider getSinkProvider(AppComponentImpl component) {
        return component.sinkProvider;
    }

    public static ValueProvider getTokenProvider(AppComponentImpl component) {
        return component.tokenProvider;
    }

    /**
     * Providers are built strictly in dependency order, and each constructor call takes only
     * fields assigned above it. Moving a line above one of its inputs fails to compile, since a
     * final field read by simple name must be definitely assigned first.
     */
    public AppComponentImpl(AppModule module, ConfigModule configModule, modules.FlagsModule flagsModule, bindings.AdapterModule adapterModule, session.SessionModule sessionModule) {
        this.module = module;
        this.dependencyFactory = new ModuleProvider(configModule, 1);
        // Scoped bindings are wrapped once so each value is created only on first use.
        ValueProvider contextSource = new ModuleProvider(module, 0);
        Object unset = CachingProvider.UNSET;
        // The instanceof check keeps an already caching provider as is, so no provider is ever
        // wrapped twice.
        this.contextSupplier = contextSource instanceof CachingProvider ? contextSource : new CachingProvider(contextSource);
        // Wrapped with LazyProvider.of rather than CachingProvider. The executor, policy, token
        // and rating providers below all take this wrapper.
        this.executorFactory = LazyProvider.of(new DualSourceProvider(dependencyFactory, contextSupplier, 0));
        SharedSource shared = core.SharedBindings.SHARED;
        // Kept unwrapped in this field; only wrappedExecutor, the cached form, is passed on to the
        // dispatcher.
        this.executorProvider = new ExecutorSourceProvider(shared, executorFactory, 2);
        this.wrappedExecutor = executorProvider instanceof CachingProvider ? executorProvider : new CachingProvider(executorProvider);
        // networkInfo and connectivity stay unwrapped and are shared by most providers below.
        // Wrapping them would turn every consumer's reads into one cached value.
        this.networkInfo = new NetworkInfoProvider(module);
        this.connectivity = new ConnectivityProvider(module);
        // Composes the two providers above and feeds the dispatcher, its helper and
        // policyProvider.
        this.networkState = new NetworkStateProvider(networkInfo, connectivity);
        // A shared binding object, passed unwrapped to the dispatcher, its helper and
        // policyProvider.
        StateSource stateSource = state.StateBindings.STATE;
        ValueProvider dispatcherSource = new DispatcherProvider(wrappedExecutor, stateSource, networkState, 2);
        this.dispatcher = dispatcherSource instanceof CachingProvider ? dispatcherSource : new CachingProvider(dispatcherSource);
        this.dispatcherHelper = new DispatcherHelperProvider(stateSource, networkState, 1);
        ValueProvider clockSource = bindings.ClockBindings.CLOCK;
        this.clockProvider = clockSource instanceof CachingProvider ? clockSource : new CachingProvider(clockSource);
        // clock is a second cached layer over clockProvider. scheduledExecutor() and
        // newScheduledTimer() read clock, not clockProvider.
        ValueProvider scheduledSource = new SwitchProvider(clockProvider, 0);
        this.clock = scheduledSource instanceof CachingProvider ? scheduledSource : new CachingProvider(scheduledSource);
        // Receives the cached dispatcher and clock providers, not fresh ones.
        ValueProvider playerSource = new PlayerProvider(dispatcher, dispatcherHelper, clock, 3);
        this.playerFactory = playerSource instanceof CachingProvider ? playerSource : new CachingProvider(playerSource);
        ValueProvider executorSource = threading.ExecutorBindings.EXECUTOR;
        // Despite the field name, this holds the threading.ExecutorBindings.EXECUTOR binding, and
        // executor() casts its value to Executor.
        this.appInfoProvider = executorSource instanceof CachingProvider ? executorSource : new CachingProvider(executorSource);
        ValueProvider prefsSource = bindings.PrefsBindings.PREFS;
        this.prefsProvider = prefsSource instanceof CachingProvider ? prefsSource : new CachingProvider(prefsSource);
        ValueProvider sessionSource = new SessionValueProvider(sessionModule, 1);
        this.sessionProvider = sessionSource instanceof CachingProvider ? sessionSource : new CachingProvider(sessionSource);
        // Not wrapped, unlike holderProvider, which is built on top of it.
        this.adapterFactory = new AdapterProvider(adapterModule, networkInfo);
        ValueProvider scopeSource = bindings.ScopeBindings.SCOPE;
        this.coroutineScopeProvider = scopeSource instanceof CachingProvider ? scopeSource : new CachingProvider(scopeSource);
        ValueProvider holderSource = new HolderProvider(adapterFactory, coroutineScopeProvider, 2);
        this.holderProvider = holderSource instanceof CachingProvider ? holderSource : new CachingProvider(holderSource);
        ValueProvider serviceSource = new LinkedProvider(module, holderProvider);
        this.serviceProvider = serviceSource instanceof CachingProvider ? serviceSource : new CachingProvider(serviceSource);
        ValueProvider idSource = new IdProvider(shared, 2);
        this.idProvider = idSource instanceof CachingProvider ? idSource : new CachingProvider(idSource);
        this.storageProvider = new StorageProvider(module);
        ValueProvider storageSource = new ModuleHolderProvider(module, 0);
        this.storageHolder = storageSource instanceof CachingProvider ? storageSource : new CachingProvider(storageSource);
        // Feeds keyProvider, inputProvider, signalsProvider and nativeAdsProvider, so all four
        // share its single cached value.
        ValueProvider policySource = new PolicyProvider(shared, executorFactory, networkState, stateSource, 0);
        this.policyProvider = policySource instanceof CachingProvider ? policySource : new CachingProvider(policySource);
        ValueProvider keySource = new KeyProvider(storageHolder, policyProvider, 1);
        this.keyProvider = keySource instanceof CachingProvider ? keySource : new CachingProvider(keySource);
        // Feeds factoryProvider, which is the only entry of the set below.
        ValueProvider cacheSource = new CacheProvider(storageHolder, playerFactory, 1);
        this.cacheProvider = cacheSource instanceof CachingProvider ? cacheSource : new CachingProvider(cacheSource);
        ValueProvider factorySource = new CacheFactoryProvider(cacheProvider, shared, 0);
        this.factoryProvider = factorySource instanceof CachingProvider ? factorySource : new CachingProvider(factorySource);
        int setSize = SetProvider.BASE_SIZE;
        List emptyProviders = Collections.emptyList();
        // Capacity 1 matches the single entry. The first list is empty, so the set draws only on
        // factoryProvider.
        ArrayList collectionProviders = new ArrayList<>(1);
        collectionProviders.add(factoryProvider);
        this.listProvider = new SetProvider(emptyProviders, collectionProviders);
        // engineProvider receives this wrapper, not listProvider itself.
        this.listWrapper = new ListWrapperProvider(listProvider);
        TrackerSource trackerSource = bindings.TrackerBindings.SOURCE;
        TrackerOptions trackerOptions = bindings.TrackerOptionsBindings.OPTIONS;
        ValueProvider trackerValue = new TrackerProvider(networkInfo, connectivity, coroutineScopeProvider, trackerSource, trackerOptions, 1);
        this.trackerProvider = trackerValue instanceof CachingProvider ? trackerValue : new CachingProvider(trackerValue);
        // Arguments are positional and several share the ValueProvider type, so a swap still
        // compiles but wires the wrong dependency.
        ValueProvider engineSource = new CompositeProvider(appInfoProvider, networkInfo, storageProvider, shared, holderProvider, clock, keyProvider, connectivity, listWrapper, trackerProvider, 1);
        this.engineProvider = engineSource instanceof CachingProvider ? engineSource : new CachingProvider(engineSource);
        ValueProvider dialogSource = new DialogProvider(adapterModule, 0);
        this.dialogProvider = dialogSource instanceof CachingProvider ? dialogSource : new CachingProvider(dialogSource);
        ValueProvider sensorSource = new SensorProvider(shared, 1);
        this.sensorProvider = sensorSource instanceof CachingProvider ? sensorSource : new CachingProvider(sensorSource);
        ValueProvider pipelineSource = new PipelineProvider(networkInfo, connectivity, 1);
        this.pipelineProvider = pipelineSource instanceof CachingProvider ? pipelineSource : new CachingProvider(pipelineSource);
        ValueProvider pipelineHelperSource = new PipelineHelperProvider(networkInfo, 2);
        this.pipelineHelper = pipelineHelperSource instanceof CachingProvider ? pipelineHelperSource : new CachingProvider(pipelineHelperSource);
        ValueProvider pipelineFactorySource = new PipelineFactoryProvider(networkInfo, 1);
        this.pipelineFactory = pipelineFactorySource instanceof CachingProvider ? pipelineFactorySource : new CachingProvider(pipelineFactorySource);
        ValueProvider gateSource = new GateProvider(engineProvider, coroutineScopeProvider);
        this.gateProvider = gateSource instanceof CachingProvider ? gateSource : new CachingProvider(gateSource);
        ValueProvider routerSource = new RouterProvider(pipelineProvider, pipelineHelper, pipelineFactory, networkInfo, connectivity, gateProvider);
        this.routerProvider = routerSource instanceof CachingProvider ? routerSource : new CachingProvider(routerSource);
        this.licenseProvider = new LicenseProvider(module);
        // Takes twelve providers, including engine, router and tracker, so all of them must be
        // assigned above. manager() returns its cached value.
        ValueProvider managerSource = new ManagerProvider(networkInfo, connectivity, holderProvider, serviceProvider, idProvider, engineProvider, dialogProvider, sensorProvider, routerProvider, licenseProvider, trackerProvider, adapterFactory);
        this.managerProvider = managerSource instanceof CachingProvider ? managerSource : new CachingProvider(managerSource);
        // Built mid-constructor: if its value is read before the constructor returns, fields
        // assigned after this line are still null.
        this.selfProvider = InstanceProvider.of(this.self);
        ValueProvider sessionHolderSource = new SessionHolderProvider(module, 0);
        this.sessionHolder = sessionHolderSource instanceof CachingProvider ? sessionHolderSource : new CachingProvider(sessionHolderSource);
        this.groupProvider = new GroupProvider(configModule, 0);
        ValueProvider eventSource = new EventProvider(networkInfo, shared, 2);
        this.eventProvider = eventSource instanceof CachingProvider ? eventSource : new CachingProvider(eventSource);
        ValueProvider tokenSource = new TokenProvider(networkInfo, shared, executorFactory, trackerProvider, 2);
        this.tokenProvider = tokenSource instanceof CachingProvider ? tokenSource : new CachingProvider(tokenSource);
        ValueProvider inputSource = new DualSourceProvider(policyProvider, shared, 2);
        this.inputProvider = inputSource instanceof CachingProvider ? inputSource : new CachingProvider(inputSource);
        // A shared static binding, passed directly without a caching wrapper.
        FlagsSource flags = modules.FlagsModule.FLAGS;
        // Positional like the engine composite above, so keep each argument in its slot.
        ValueProvider mediaSource = new CompositeProvider(networkInfo, appInfoProvider, sessionHolder, connectivity, groupProvider, flags, eventProvider, tokenProvider, inputProvider, playerFactory, 0);
        this.mediaProvider = mediaSource instanceof CachingProvider ? mediaSource : new CachingProvider(mediaSource);
        ValueProvider sinkSource = new SinkProvider(mediaProvider, shared, 0);
        this.sinkProvider = sinkSource instanceof CachingProvider ? sinkSource : new CachingProvider(sinkSource);
        // Takes selfProvider, so through it this provider can reach the whole component.
        ValueProvider signalsSource = new signals.SignalsProvider(selfProvider, networkInfo, sessionHolder, sinkProvider, shared, clock, policyProvider, tokenProvider, connectivity);
        this.signalsProvider = signalsSource instanceof CachingProvider ? signalsSource : new CachingProvider(signalsSource);
        ValueProvider nativeAdsSource = new signals.SignalSourceProvider(policyProvider, 0);
        this.nativeAdsProvider = nativeAdsSource instanceof CachingProvider ? nativeAdsSource : new CachingProvider(nativeAdsSource);
        ValueProvider ratingSource = new RatingProvider(networkInfo, eventProvider, executorFactory, inputProvider, playerFactory);
        this.ratingProvider = ratingSource instanceof CachingProvider ? ratingSource : new CachingProvider(ratingSource);
        ValueProvider timeSource = Checks.TIME_SOURCE;
        this.timeProvider = timeSource instanceof CachingProvider ? timeSource : new CachingProvider(timeSource);
        ValueProvider moduleDependencySource = new ModuleDependencyProvider(module, 0);
        this.appDependency = moduleDependencySource instanceof CachingProvider ? moduleDependencySource : new CachingProvider(moduleDependencySource);
        ValueProvider localeSource = new signals.SignalSourceProvider(sessionProvider, 2);
        this.localeProvider = localeSource instanceof CachingProvider ? localeSource : new CachingProvider(localeSource);
        ValueProvider appIdSource = session.AppIdBindings.APP_ID;
        this.appIdProvider = appIdSource instanceof CachingProvider ? appIdSource : new CachingProvider(appIdSource);
        this.storeProvider = new StoreProvider(shared, networkInfo);
        ValueProvider flagsSource = new FlagsProvider(storeProvider, sessionProvider, 2);
        this.flagsProvider = flagsSource instanceof CachingProvider ? flagsSource : new CachingProvider(flagsSource);
        ValueProvider audioSource = bindings.AudioBindings.AUDIO;
        this.audioProvider = audioSource instanceof CachingProvider ? audioSource : new CachingProvider(audioSource);
        this.audioHelper = new AudioHelperProvider(shared, networkInfo);
        ValueProvider formatSource = new LinkedProvider(audioHelper, sessionProvider, 1);
        this.formatProvider = formatSource instanceof CachingProvider ? formatSource : new CachingProvider(formatSource);
        ValueProvider trackSource = new TrackProvider(sessionProvider, 1);
        this.trackProvider = trackSource instanceof CachingProvider ? trackSource : new CachingProvider(trackSource);
        this.cacheHelper = new CacheHelperProvider(networkInfo);
        ValueProvider workScopeSource = bindings.WorkScopeBindings.SCOPE;
        this.scopeProvider = workScopeSource instanceof CachingProvider ? workScopeSource : new CachingProvider(workScopeSource);
        // A ModuleHolderProvider over configModule, left uncached, unlike storageHolder over
        // module.
        this.workerProvider = new ModuleHolderProvider(configModule, 1);
        ValueProvider statusSource = new StatusProvider(module, holderProvider);
        this.statusProvider = statusSource instanceof CachingProvider ? statusSource : new CachingProvider(statusSource);
        this.managerHelper = new ManagerHelperProvider(module, selfProvider);
        this.remoteProvider = new RemoteProvider(networkInfo, trackerProvider);
        ValueProvider configSource = bindings.ConfigBindings.CONFIG;
        this.configProvider = configSource instanceof CachingProvider ? configSource : new CachingProvider(configSource);
        this.tokenHelper = new TokenHelperProvider(configModule, 3);
        ValueProvider syncSource = new SyncProvider(flagsModule, networkInfo, connectivity, trackerProvider);
        this.syncProvider = syncSource instanceof CachingProvider ? syncSource : new CachingProvider(syncSource);
        // Same SwitchProvider class as the clock source, but built on configModule and left
        // unwrapped.
        this.serviceDependency = new SwitchProvider(configModule, 2);
        this.streamProvider = new StreamProvider(clock, sessionProvider);
        ValueProvider counterSource = modules.CounterBindings.COUNTER;
        this.counterProvider = counterSource instanceof CachingProvider ? counterSource : new CachingProvider(counterSource);
        ValueProvider pathSource = modules.PathBindings.PATH;
        this.pathProvider = pathSource instanceof CachingProvider ? pathSource : new CachingProvider(pathSource);
        ValueProvider pathHelperSource = new PathHelperProvider(networkInfo, 0);
        this.pathHelper = pathHelperSource instanceof CachingProvider ? pathHelperSource : new CachingProvider(pathHelperSource);
        ValueProvider lockSource = modules.LockBindings.LOCK;
        this.lockProvider = lockSource instanceof CachingProvider ? lockSource : new CachingProvider(lockSource);
        ValueProvider lockHelperSource = new LockHelperProvider(networkInfo, 2);
        this.lockHelper = lockHelperSource instanceof CachingProvider ? lockHelperSource : new CachingProvider(lockHelperSource);
    }

    @Override
    public final Executor executor() {
        // The cast throws ClassCastException if the binding yields anything other than an
        // Executor.
        return (Executor) appInfoProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        // Reads clock, the second cached layer, so repeated calls return the same scheduler.
        return (ScheduledExecutorService) clock.get();
    }

    @Override
    public final Manager manager() {
        return (Manager) managerProvider.get();
    }

    /**
     * Each call creates a new scope around this component. Scopes are not cached here, unlike the
     * singleton accessors.
     */
    @Override
    public final RequestScope newRequestScope() {
        return new RequestScope(self);
    }

    @Override
    public final LoaderScope newLoaderScope() {
        return new LoaderScope(self);
    }

    @Override
    public final RenderScope newRenderScope() {
        return new RenderScope(self);
    }

    @Override
    public final ScheduledTimer newScheduledTimer() {
        // Creates a new timer per call, but both arguments come from cached providers.
        // sessionProvider must yield a timing.TimeSource or the cast throws.
        return new ScheduledTimer(
            (ScheduledExecutorService) clock.get(),
            (timing.TimeSource) sessionProvider.get()
        );
    }

    @Override
    public final SignalScope newSignalScope() {
        return new SignalScope(self);
    }

    @Override
    public final EventScope newEventScope() {
        return new EventScope(self);
    }

    @Override
    public final DisplayScope newDisplayScope() {
        return new DisplayScope(self);
    }

    @Override
    public final builders.BuildScope newBuildScope() {
        return new builders.BuildScope(self);
    }

    @Override
    public final Router router() {
        return (Router) routerProvider.get();
    }

    @Override
    public final RatingService ratingService() {
        return (RatingService) ratingProvider.get();
    }

    @Override
    public final signals.NativeAdsSource nativeAdsSource() {
        return (signals.NativeAdsSource) nativeAdsProvider.get();
    }

    @Override
    public final SharedScope newSharedScope() {
        return new SharedScope(self);
    }

    @Override
    public final signals.SignalsCollector signalsCollector() {
        return (signals.SignalsCollector) signalsProvider.get();
    }

    /**
     * The only scope factory taking an argument; the handle is passed through unchanged along with
     * this component.
     */
    @Override
    public final HandleScope newHandleScope(ScopeHandle handle) {
        return new HandleScope(self, handle);
    }

    @Override
    public final factories.FactoryScope newFactoryScope() {
        return new factories.FactoryScope(self);
    }

    @Override
    public final InputScope newInputScope() {
        return new InputScope(self);
    }

    @Override
    public final MediaScope newMediaScope() {
        return new MediaScope(self);
    }

    @Override
    public final ViewScope newViewScope() {
        return new ViewScope(self);
    }

    @Override
    public final TimeService timeService() {
        return (TimeService) timeProvider.get();
    }

    @Override
    public final EventSink eventSink() {
        return (EventSink) sinkProvider.get();
    }

    @Override
    public final PlayerFactory playerFactory() {
        // Field and method share the name playerFactory. Read as a value, the name here refers to
        // the field.
        return (PlayerFactory) playerFactory.get();
    }

    @Override
    public final Tracker tracker() {
        return (Tracker) trackerProvider.get();
    }
}
