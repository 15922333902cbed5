/*
 * Builds and holds the application's object graph. The constructor creates one raw
 * javax.inject.Provider per binding from the five passed modules and from static binding sources.
 * Each provider is handed the providers built before it that it depends on, and most are wrapped
 * in CachingProvider. The overridden accessors call get() on one provider and cast the result. The
 * newXxxScope methods create a fresh scope object around this component on every call, and the
 * static getters hand individual provider fields to code that holds the component.
 */
package media;

import javax.inject.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Every provider field is a raw Provider, so the compiler does not catch a binding of the wrong
 * type; it surfaces as a ClassCastException only when an accessor casts the get() result.
 */
public final class AppComponentImpl extends AppComponent {
    /**
     * Always this same instance; the scope factories and selfProvider pass it on, so every scope
     * created here and the self binding refer to this component.
     */
    public final AppComponentImpl self = this;
    /**
     * The only constructor argument kept in a field; configModule, flagsModule, adapterModule and
     * sessionModule are used while wiring and are not stored.
     */
    public final AppModule module;
    /**
     * Built from configModule and left uncached; together with contextSupplier it is the input of
     * executorFactory.
     */
    public final Provider dependencyFactory;
    public final Provider contextSupplier;
    /**
     * Created through LazyProvider.of instead of CachingProvider, and shared by the executor,
     * policy, token and rating providers.
     */
    public final Provider executorFactory;
    public final Provider executorProvider;
    /**
     * Cached form of executorProvider; this field, not executorProvider, is what the dispatcher
     * receives.
     */
    public final Provider wrappedExecutor;
    /**
     * Uncached provider built from module; more providers below take it than any other field.
     */
    public final Provider networkInfo;
    public final Provider connectivity;
    /**
     * Combines networkInfo and connectivity without caching, and feeds the dispatcher, the
     * dispatcher helper and the policy provider.
     */
    public final Provider networkState;
    public final Provider dispatcher;
    public final Provider dispatcherHelper;
    public final Provider clockProvider;
    /**
     * Despite its name, scheduledExecutor() and newScheduledTimer() cast this provider's value to
     * ScheduledExecutorService; it is a SwitchProvider over clockProvider with its own cache on
     * top.
     */
    public final Provider clock;
    /**
     * Returned by playerFactory() and also fed to cacheProvider, mediaProvider and ratingProvider.
     */
    public final Provider playerFactory;
    /**
     * Holds the threading.ExecutorBindings.EXECUTOR binding; executor() casts its value to
     * Executor, and the engine and media composites also take it.
     */
    public final Provider appInfoProvider;
    public final Provider prefsProvider;
    /**
     * Its value is cast to timing.TimeSource by newScheduledTimer, and it also feeds the locale,
     * flags, format, track and stream providers.
     */
    public final Provider sessionProvider;
    public final Provider adapterFactory;
    public final Provider coroutineScopeProvider;
    public final Provider holderProvider;
    public final Provider serviceProvider;
    public final Provider idProvider;
    public final Provider storageProvider;
    public final Provider storageHolder;
    public final Provider policyProvider;
    public final Provider keyProvider;
    public final Provider cacheProvider;
    public final Provider factoryProvider;
    public final Provider listProvider;
    public final Provider listWrapper;
    public final Provider trackerProvider;
    public final Provider engineProvider;
    public final Provider dialogProvider;
    public final Provider sensorProvider;
    public final Provider pipelineProvider;
    public final Provider pipelineHelper;
    public final Provider pipelineFactory;
    public final Provider gateProvider;
    public final Provider routerProvider;
    public final Provider licenseProvider;
    /**
     * Returned by manager(); its source takes twelve other providers, among them engine, router
     * and tracker.
     */
    public final Provider managerProvider;
    /**
     * Provides this component itself; SignalsProvider and ManagerHelperProvider are the two
     * bindings here that take it.
     */
    public final Provider selfProvider;
    public final Provider sessionHolder;
    public final Provider groupProvider;
    public final Provider eventProvider;
    public final Provider tokenProvider;
    public final Provider inputProvider;
    public final Provider mediaProvider;
    public final Provider sinkProvider;
    public final Provider signalsProvider;
    public final Provider nativeAdsProvider;
    public final Provider ratingProvider;
    public final Provider timeProvider;
    public final Provider appDependency;
    public final Provider localeProvider;
    public final Provider appIdProvider;
    public final Provider storeProvider;
    public final Provider flagsProvider;
    public final Provider audioProvider;
    public final Provider audioHelper;
    public final Provider formatProvider;
    public final Provider trackProvider;
    public final Provider cacheHelper;
    public final Provider scopeProvider;
    public final Provider workerProvider;
    public final Provider statusProvider;
    public final Provider managerHelper;
    public final Provider remoteProvider;
    public final Provider configProvider;
    public final Provider tokenHelper;
    public final Provider syncProvider;
    public final Provider serviceDependency;
    public final Provider streamProvider;
    public final Provider counterProvider;
    public final Provider pathProvider;
    public final Provider pathHelper;
    public final Provider lockProvider;
    public final Provider lockHelper;

    /**
     * Returns the field itself rather than a value, so the caller gets the same provider instance
     * the constructor wired; each static getter below follows this pattern.
     */
    public static Provider getEngineProvider(AppComponentImpl component) {
        return component.engineProvider;
    }

    public static Provider getSelfProvider(AppComponentImpl component) {
        return component.selfProvider;
    }

    public static Provider getAppInfoProvider(AppComponentImpl component) {
        return component.appInfoProvider;
    }

    public static Provider getInputProvider(AppComponentImpl component) {
        return component.inputProvider;
    }

    public static Provider getEventProvider(AppComponentImpl component) {
        return component.eventProvider;
    }

    public static Provider getGroupProvider(AppComponentImpl component) {
        return component.groupProvider;
    }

    public static Provider getConfigProvider(AppComponentImpl component) {
        return component.configProvider;
    }

    public static Provider getNetworkInfo(AppComponentImpl component) {
        return component.networkInfo;
    }

    public static Provider getTrackerProvider(AppComponentImpl component) {
        return component.trackerProvider;
    }

    public static Provider getWorkerProvider(AppComponentImpl component) {
        return component.workerProvider;
    }

    public static Provider getSessionHolder(AppComponentImpl component) {
        return component.sessionHolder;
    }

    public static Provider getRemoteProvider(AppComponentImpl component) {
        return component.remoteProvider;
    }

    public static Provider getAppIdProvider(AppComponentImpl component) {
        return component.appIdProvider;
    }

    public static Provider getPlayerFactory(AppComponentImpl component) {
        return component.playerFactory;
    }

    public static Provider getStatusProvider(AppComponentImpl component) {
        return component.statusProvider;
    }

    public static Provider getStreamProvider(AppComponentImpl component) {
        return component.streamProvider;
    }

    public static Provider getClock(AppComponentImpl component) {
        return component.clock;
    }

    public static Provider getDialogProvider(AppComponentImpl component) {
        return component.dialogProvider;
    }

    public static Provider getManagerHelper(AppComponentImpl component) {
        return component.managerHelper;
    }

    public static Provider getConnectivity(AppComponentImpl component) {
        return component.connectivity;
    }

    public static Provider getSinkProvider(AppComponentImpl component) {
        return component.sinkProvider;
    }

    public static Provider getTokenProvider(AppComponentImpl component) {
        return component.tokenProvider;
    }

    /**
     * Statements run in dependency order: each provider is built from fields assigned on earlier
     * lines, and the compiler rejects reading a final field before it is assigned. A new binding
     * therefore goes below everything it takes and above everything that takes it.
     */
    public AppComponentImpl(AppModule module, ConfigModule configModule, modules.FlagsModule flagsModule, bindings.AdapterModule adapterModule, session.SessionModule sessionModule) {
        this.module = module;
        // Uncached, unlike most bindings; the trailing integer is passed through unchanged.
        this.dependencyFactory = new ModuleProvider(configModule, 1);
        // Scoped bindings are wrapped once so each value is created only on first use.
        Provider contextSource = new ModuleProvider(module, 0);
        Object unset = CachingProvider.UNSET;
        // The instanceof test keeps a source that already is a CachingProvider as it is, so no
        // second cache is layered on it; every cached binding below repeats this pattern.
        this.contextSupplier = contextSource instanceof CachingProvider ? contextSource : new CachingProvider(contextSource);
        // Combines the configModule binding with the cached context from module.
        this.executorFactory = LazyProvider.of(new DualSourceProvider(dependencyFactory, contextSupplier, 0));
        // A single SharedSource reference passed to many providers below, so they all receive the
        // same object.
        SharedSource shared = core.SharedBindings.SHARED;
        this.executorProvider = new ExecutorSourceProvider(shared, executorFactory, 2);
        this.wrappedExecutor = executorProvider instanceof CachingProvider ? executorProvider : new CachingProvider(executorProvider);
        this.networkInfo = new NetworkInfoProvider(module);
        this.connectivity = new ConnectivityProvider(module);
        this.networkState = new NetworkStateProvider(networkInfo, connectivity);
        // One StateSource shared by the dispatcher, the dispatcher helper and the policy provider.
        StateSource stateSource = state.StateBindings.STATE;
        Provider dispatcherSource = new DispatcherProvider(wrappedExecutor, stateSource, networkState, 2);
        this.dispatcher = dispatcherSource instanceof CachingProvider ? dispatcherSource : new CachingProvider(dispatcherSource);
        // Takes the same inputs as the dispatcher, minus the executor, but stays uncached.
        this.dispatcherHelper = new DispatcherHelperProvider(stateSource, networkState, 1);
        Provider clockSource = bindings.ClockBindings.CLOCK;
        this.clockProvider = clockSource instanceof CachingProvider ? clockSource : new CachingProvider(clockSource);
        Provider scheduledSource = new SwitchProvider(clockProvider, 0);
        // Two cache layers: clockProvider is cached itself, and the SwitchProvider built on it is
        // cached again.
        this.clock = scheduledSource instanceof CachingProvider ? scheduledSource : new CachingProvider(scheduledSource);
        // Depends on dispatcher, dispatcherHelper and clock, so the first player value can trigger
        // creation of the executor and network-state chain built above.
        Provider playerSource = new PlayerProvider(dispatcher, dispatcherHelper, clock, 3);
        this.playerFactory = playerSource instanceof CachingProvider ? playerSource : new CachingProvider(playerSource);
        Provider executorSource = threading.ExecutorBindings.EXECUTOR;
        // Named appInfoProvider, but its source is the executor binding that executor() returns.
        this.appInfoProvider = executorSource instanceof CachingProvider ? executorSource : new CachingProvider(executorSource);
        Provider prefsSource = bindings.PrefsBindings.PREFS;
        this.prefsProvider = prefsSource instanceof CachingProvider ? prefsSource : new CachingProvider(prefsSource);
        Provider sessionSource = new SessionValueProvider(sessionModule, 1);
        this.sessionProvider = sessionSource instanceof CachingProvider ? sessionSource : new CachingProvider(sessionSource);
        // Uncached; feeds holderProvider here and managerProvider later.
        this.adapterFactory = new AdapterProvider(adapterModule, networkInfo);
        Provider scopeSource = bindings.ScopeBindings.SCOPE;
        this.coroutineScopeProvider = scopeSource instanceof CachingProvider ? scopeSource : new CachingProvider(scopeSource);
        Provider holderSource = new HolderProvider(adapterFactory, coroutineScopeProvider, 2);
        this.holderProvider = holderSource instanceof CachingProvider ? holderSource : new CachingProvider(holderSource);
        // Same LinkedProvider class as formatProvider further down, but over module and the holder
        // binding instead of the audio helper and session.
        Provider serviceSource = new LinkedProvider(module, holderProvider);
        this.serviceProvider = serviceSource instanceof CachingProvider ? serviceSource : new CachingProvider(serviceSource);
        Provider idSource = new IdProvider(shared, 2);
        this.idProvider = idSource instanceof CachingProvider ? idSource : new CachingProvider(idSource);
        // Uncached and taken only by the engine composite; storageHolder on the next lines is a
        // separate cached binding from the same module.
        this.storageProvider = new StorageProvider(module);
        Provider storageSource = new ModuleHolderProvider(module, 0);
        this.storageHolder = storageSource instanceof CachingProvider ? storageSource : new CachingProvider(storageSource);
        // Feeds four later bindings: key, input, native ads and signals.
        Provider policySource = new PolicyProvider(shared, executorFactory, networkState, stateSource, 0);
        this.policyProvider = policySource instanceof CachingProvider ? policySource : new CachingProvider(policySource);
        Provider keySource = new KeyProvider(storageHolder, policyProvider, 1);
        this.keyProvider = keySource instanceof CachingProvider ? keySource : new CachingProvider(keySource);
        // Joins storage with the player factory; factoryProvider builds on it, and the set below
        // collects that factory.
        Provider cacheSource = new CacheProvider(storageHolder, playerFactory, 1);
        this.cacheProvider = cacheSource instanceof CachingProvider ? cacheSource : new CachingProvider(cacheSource);
        Provider factorySource = new CacheFactoryProvider(cacheProvider, shared, 0);
        this.factoryProvider = factorySource instanceof CachingProvider ? factorySource : new CachingProvider(factorySource);
        int setSize = SetProvider.BASE_SIZE;
        List emptyProviders = Collections.emptyList();
        // Capacity 1 matches the single entry added next; SetProvider gets an empty first list and
        // a second list holding only factoryProvider.
        ArrayList collectionProviders = new ArrayList<>(1);
        collectionProviders.add(factoryProvider);
        this.listProvider = new SetProvider(emptyProviders, collectionProviders);
        // Uncached wrapper around the set, and the form of it that the engine composite takes.
        this.listWrapper = new ListWrapperProvider(listProvider);
        TrackerSource trackerSource = bindings.TrackerBindings.SOURCE;
        TrackerOptions trackerOptions = bindings.TrackerOptionsBindings.OPTIONS;
        // Taken later by the engine, manager, token, remote and sync providers, and returned by
        // tracker().
        Provider trackerValue = new TrackerProvider(networkInfo, connectivity, coroutineScopeProvider, trackerSource, trackerOptions, 1);
        this.trackerProvider = trackerValue instanceof CachingProvider ? trackerValue : new CachingProvider(trackerValue);
        // Arguments are positional and several share the Provider type, so a swap still
        // compiles but wires the wrong dependency.
        Provider engineSource = new CompositeProvider(appInfoProvider, networkInfo, storageProvider, shared, holderProvider, clock, keyProvider, connectivity, listWrapper, trackerProvider, 1);
        // gateProvider and managerProvider both take this field, so it has to be assigned before
        // either of them.
        this.engineProvider = engineSource instanceof CachingProvider ? engineSource : new CachingProvider(engineSource);
        Provider dialogSource = new DialogProvider(adapterModule, 0);
        this.dialogProvider = dialogSource instanceof CachingProvider ? dialogSource : new CachingProvider(dialogSource);
        Provider sensorSource = new SensorProvider(shared, 1);
        this.sensorProvider = sensorSource instanceof CachingProvider ? sensorSource : new CachingProvider(sensorSource);
        Provider pipelineSource = new PipelineProvider(networkInfo, connectivity, 1);
        this.pipelineProvider = pipelineSource instanceof CachingProvider ? pipelineSource : new CachingProvider(pipelineSource);
        Provider pipelineHelperSource = new PipelineHelperProvider(networkInfo, 2);
        this.pipelineHelper = pipelineHelperSource instanceof CachingProvider ? pipelineHelperSource : new CachingProvider(pipelineHelperSource);
        Provider pipelineFactorySource = new PipelineFactoryProvider(networkInfo, 1);
        this.pipelineFactory = pipelineFactorySource instanceof CachingProvider ? pipelineFactorySource : new CachingProvider(pipelineFactorySource);
        // Sits between engine and router: the router takes this gate, so router values depend on
        // the engine chain.
        Provider gateSource = new GateProvider(engineProvider, coroutineScopeProvider);
        this.gateProvider = gateSource instanceof CachingProvider ? gateSource : new CachingProvider(gateSource);
        // Collects the three pipeline bindings, network info and the gate; router() returns its
        // value.
        Provider routerSource = new RouterProvider(pipelineProvider, pipelineHelper, pipelineFactory, networkInfo, connectivity, gateProvider);
        this.routerProvider = routerSource instanceof CachingProvider ? routerSource : new CachingProvider(routerSource);
        this.licenseProvider = new LicenseProvider(module);
        Provider managerSource = new ManagerProvider(networkInfo, connectivity, holderProvider, serviceProvider, idProvider, engineProvider, dialogProvider, sensorProvider, routerProvider, licenseProvider, trackerProvider, adapterFactory);
        this.managerProvider = managerSource instanceof CachingProvider ? managerSource : new CachingProvider(managerSource);
        // InstanceProvider.of instead of a cache, since the instance already exists when this line
        // runs.
        this.selfProvider = InstanceProvider.of(this.self);
        Provider sessionHolderSource = new SessionHolderProvider(module, 0);
        this.sessionHolder = sessionHolderSource instanceof CachingProvider ? sessionHolderSource : new CachingProvider(sessionHolderSource);
        // Uncached configModule binding, taken by the media composite.
        this.groupProvider = new GroupProvider(configModule, 0);
        Provider eventSource = new EventProvider(networkInfo, shared, 2);
        this.eventProvider = eventSource instanceof CachingProvider ? eventSource : new CachingProvider(eventSource);
        Provider tokenSource = new TokenProvider(networkInfo, shared, executorFactory, trackerProvider, 2);
        this.tokenProvider = tokenSource instanceof CachingProvider ? tokenSource : new CachingProvider(tokenSource);
        // Same DualSourceProvider class as executorFactory, here over the policy provider and the
        // shared source.
        Provider inputSource = new DualSourceProvider(policyProvider, shared, 2);
        this.inputProvider = inputSource instanceof CachingProvider ? inputSource : new CachingProvider(inputSource);
        // Static value read from the FlagsModule class, not from the flagsModule argument, which
        // only SyncProvider receives.
        FlagsSource flags = modules.FlagsModule.FLAGS;
        // Same CompositeProvider class as the engine, but with a different argument list and a
        // trailing 0 instead of 1; the sink binding builds on it.
        Provider mediaSource = new CompositeProvider(networkInfo, appInfoProvider, sessionHolder, connectivity, groupProvider, flags, eventProvider, tokenProvider, inputProvider, playerFactory, 0);
        this.mediaProvider = mediaSource instanceof CachingProvider ? mediaSource : new CachingProvider(mediaSource);
        // Chains media into the sink; eventSink() returns this value, and the signals collector
        // also takes the sink.
        Provider sinkSource = new SinkProvider(mediaProvider, shared, 0);
        this.sinkProvider = sinkSource instanceof CachingProvider ? sinkSource : new CachingProvider(sinkSource);
        Provider signalsSource = new signals.SignalsProvider(selfProvider, networkInfo, sessionHolder, sinkProvider, shared, clock, policyProvider, tokenProvider, connectivity);
        this.signalsProvider = signalsSource instanceof CachingProvider ? signalsSource : new CachingProvider(signalsSource);
        // Same SignalSourceProvider class as localeProvider below, but over the policy provider
        // with 0 instead of the session provider with 2.
        Provider nativeAdsSource = new signals.SignalSourceProvider(policyProvider, 0);
        this.nativeAdsProvider = nativeAdsSource instanceof CachingProvider ? nativeAdsSource : new CachingProvider(nativeAdsSource);
        Provider ratingSource = new RatingProvider(networkInfo, eventProvider, executorFactory, inputProvider, playerFactory);
        this.ratingProvider = ratingSource instanceof CachingProvider ? ratingSource : new CachingProvider(ratingSource);
        // Static source from Checks, cached here; timeService() returns its value.
        Provider timeSource = Checks.TIME_SOURCE;
        this.timeProvider = timeSource instanceof CachingProvider ? timeSource : new CachingProvider(timeSource);
        Provider moduleDependencySource = new ModuleDependencyProvider(module, 0);
        this.appDependency = moduleDependencySource instanceof CachingProvider ? moduleDependencySource : new CachingProvider(moduleDependencySource);
        Provider localeSource = new signals.SignalSourceProvider(sessionProvider, 2);
        this.localeProvider = localeSource instanceof CachingProvider ? localeSource : new CachingProvider(localeSource);
        Provider appIdSource = session.AppIdBindings.APP_ID;
        this.appIdProvider = appIdSource instanceof CachingProvider ? appIdSource : new CachingProvider(appIdSource);
        // Uncached; the cached flags binding combines it with the session provider.
        this.storeProvider = new StoreProvider(shared, networkInfo);
        Provider flagsSource = new FlagsProvider(storeProvider, sessionProvider, 2);
        this.flagsProvider = flagsSource instanceof CachingProvider ? flagsSource : new CachingProvider(flagsSource);
        Provider audioSource = bindings.AudioBindings.AUDIO;
        this.audioProvider = audioSource instanceof CachingProvider ? audioSource : new CachingProvider(audioSource);
        this.audioHelper = new AudioHelperProvider(shared, networkInfo);
        Provider formatSource = new LinkedProvider(audioHelper, sessionProvider, 1);
        this.formatProvider = formatSource instanceof CachingProvider ? formatSource : new CachingProvider(formatSource);
        Provider trackSource = new TrackProvider(sessionProvider, 1);
        this.trackProvider = trackSource instanceof CachingProvider ? trackSource : new CachingProvider(trackSource);
        this.cacheHelper = new CacheHelperProvider(networkInfo);
        Provider workScopeSource = bindings.WorkScopeBindings.SCOPE;
        this.scopeProvider = workScopeSource instanceof CachingProvider ? workScopeSource : new CachingProvider(workScopeSource);
        // Same ModuleHolderProvider class as storageHolder but over configModule, and left
        // uncached.
        this.workerProvider = new ModuleHolderProvider(configModule, 1);
        Provider statusSource = new StatusProvider(module, holderProvider);
        this.statusProvider = statusSource instanceof CachingProvider ? statusSource : new CachingProvider(statusSource);
        this.managerHelper = new ManagerHelperProvider(module, selfProvider);
        this.remoteProvider = new RemoteProvider(networkInfo, trackerProvider);
        Provider configSource = bindings.ConfigBindings.CONFIG;
        this.configProvider = configSource instanceof CachingProvider ? configSource : new CachingProvider(configSource);
        this.tokenHelper = new TokenHelperProvider(configModule, 3);
        // The only use of the flagsModule argument.
        Provider syncSource = new SyncProvider(flagsModule, networkInfo, connectivity, trackerProvider);
        this.syncProvider = syncSource instanceof CachingProvider ? syncSource : new CachingProvider(syncSource);
        // Same SwitchProvider class as the clock's source, here over configModule and left
        // uncached.
        this.serviceDependency = new SwitchProvider(configModule, 2);
        this.streamProvider = new StreamProvider(clock, sessionProvider);
        Provider counterSource = modules.CounterBindings.COUNTER;
        this.counterProvider = counterSource instanceof CachingProvider ? counterSource : new CachingProvider(counterSource);
        Provider pathSource = modules.PathBindings.PATH;
        this.pathProvider = pathSource instanceof CachingProvider ? pathSource : new CachingProvider(pathSource);
        Provider pathHelperSource = new PathHelperProvider(networkInfo, 0);
        this.pathHelper = pathHelperSource instanceof CachingProvider ? pathHelperSource : new CachingProvider(pathHelperSource);
        Provider lockSource = modules.LockBindings.LOCK;
        this.lockProvider = lockSource instanceof CachingProvider ? lockSource : new CachingProvider(lockSource);
        Provider lockHelperSource = new LockHelperProvider(networkInfo, 2);
        this.lockHelper = lockHelperSource instanceof CachingProvider ? lockHelperSource : new CachingProvider(lockHelperSource);
    }

    @Override
    public final Executor executor() {
        // The cast is the only type check, because appInfoProvider is a raw Provider holding the
        // executor binding.
        return (Executor) appInfoProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        // Reads the clock field, which holds the scheduled executor binding.
        return (ScheduledExecutorService) clock.get();
    }

    @Override
    public final Manager manager() {
        // Resolving the manager can create the engine, router, tracker and everything they take on
        // first use.
        return (Manager) managerProvider.get();
    }

    @Override
    public final RequestScope newRequestScope() {
        // A new scope object per call, never cached, so two calls yield two distinct RequestScope
        // instances; the other newXxxScope methods behave the same way.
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
        // A fresh timer per call, built from the current values of the clock and session
        // providers.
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
        // Same name as the field; inside the method, playerFactory without parentheses refers to
        // the provider field.
        return (PlayerFactory) playerFactory.get();
    }

    @Override
    public final Tracker tracker() {
        return (Tracker) trackerProvider.get();
    }
}
