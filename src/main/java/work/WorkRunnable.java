package work;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;

import model.DependencyStore;
import model.DependencyStoreImpl;
import model.WorkSpecStore;
import model.WorkSpecStoreImpl;
import workcore.OperationStatus;
import workcore.WorkLogger;
import workmanager.OperationTracker;
import workmanager.SchedulerRegistry;
import workmanager.WorkManagerCore;
import workmanager.WorkProcessor;
import workmanager.WorkScheduler;
import workmanager.WorkerHandle;

/**
 * run() always records the outcome in future, SUCCESS or Failure with the cause. Exceptions never
 * escape it.
 */
public abstract class WorkRunnable implements Runnable {
    public final OperationTracker future = new OperationTracker();

    public abstract void execute();

    @Override // java.lang.Runnable
    public void run() {
        try {
            execute();
            this.future.setState(OperationStatus.SUCCESS);
        } catch (Throwable th) {
            this.future.setState(new OperationStatus.State.Failure(th));
        }
    }

    public void cancelWorkAndDependents(WorkManagerCore workManagerImpl, String id) {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        WorkSpecStore workSpecStore = workDatabase.q();
        DependencyStore dependencyStore = workDatabase.l();
        // Breadth-first walk from id through its dependents. A dependent reachable from two
        // parents is processed twice.
        LinkedList<String> linkedList = new LinkedList<>();
        linkedList.add(id);
        while (true) {
            if (linkedList.isEmpty()) {
                break;
            }
            String workSpecId = (String) linkedList.remove();
            WorkSpecStoreImpl workSpecStoreImpl = (WorkSpecStoreImpl) workSpecStore;
            androidx.work.f_2 state = workSpecStoreImpl.getState(workSpecId);
            // Finished work keeps its final state
            if (state != androidx.work.f_2.SUCCEEDED && state != androidx.work.f_2.FAILED) {
                workSpecStoreImpl.setState(androidx.work.f_2.CANCELLED, workSpecId);
            }
            // Dependents are queued even when this work already finished.
            linkedList.addAll(((DependencyStoreImpl) dependencyStore).getDependentIds(workSpecId));
        }
        WorkProcessor processor = workManagerImpl.processor;
        synchronized (processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, String.format("Processor cancelling %s", id));
            // Only the root id reaches the processor and the schedulers. Dependents are only
            // marked CANCELLED in the store.
            processor.cancelledIds.add(id);
            WorkerHandle wrapper = processor.foregroundWorkers.remove(id);
            boolean wasForeground = wrapper != null;
            // Foreground workers are checked first, then ordinary ones.
            if (wrapper == null) {
                wrapper = processor.workers.remove(id);
            }
            WorkProcessor.interrupt(id, wrapper);
            // stopForegroundIfIdle runs only when a foreground worker was removed.
            if (wasForeground) {
                processor.stopForegroundIfIdle();
            }
        }
        for (WorkScheduler scheduler : workManagerImpl.schedulers) {
            scheduler.cancel(id);
        }
    }

    public void notifySchedulers(WorkManagerCore workManagerImpl) {
        SchedulerRegistry.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers);
    }
}
