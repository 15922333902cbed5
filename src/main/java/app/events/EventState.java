/*
 * Twelve marker states, each a nested class with no fields or methods of its own and a single
 * shared INSTANCE. They carry no data, so code tells them apart by identity or instanceof.
 */
package app.events;

/**
 * Classes nested in an interface are implicitly public and static, so callers reach a state as,
 * for example, EventState.StateIdle.INSTANCE.
 */
public interface EventState {
    final class StateIdle implements EventState {
        /**
         * Each INSTANCE is created when its class is first initialised, which happens only when
         * that state is first used.
         */
        public static final StateIdle INSTANCE = new StateIdle();
    }

    final class StateBusy implements EventState {
        public static final StateBusy INSTANCE = new StateBusy();
    }

    final class StateReady implements EventState {
        public static final StateReady INSTANCE = new StateReady();
    }

    final class StateSaving implements EventState {
        public static final StateSaving INSTANCE = new StateSaving();
    }

    final class StateUndo implements EventState {
        public static final StateUndo INSTANCE = new StateUndo();
    }

    final class StateRedo implements EventState {
        public static final StateRedo INSTANCE = new StateRedo();
    }

    final class StateReset implements EventState {
        public static final StateReset INSTANCE = new StateReset();
    }

    final class StateDone implements EventState {
        public static final StateDone INSTANCE = new StateDone();
    }

    final class StateError implements EventState {
        public static final StateError INSTANCE = new StateError();
    }

    final class StateRetry implements EventState {
        public static final StateRetry INSTANCE = new StateRetry();
    }

    final class StateDelete implements EventState {
        public static final StateDelete INSTANCE = new StateDelete();
    }

    final class StatePickup implements EventState {
        public static final StatePickup INSTANCE = new StatePickup();
    }
}
