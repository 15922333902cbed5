/*
 * A final component that only passes its runner on to the ServiceComponent constructor.
 */
package app.service;

public final class ConcreteTaskBase extends ServiceComponent {

    public ConcreteTaskBase(ServiceRunner task) {
        super(task);
    }
}
