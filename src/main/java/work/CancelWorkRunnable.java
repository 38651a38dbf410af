package work;

import java.util.UUID;

import persistence.TransactionDatabase;
import workmanager.WorkManagerCore;

public class CancelWorkRunnable extends WorkRunnable {
    public final WorkManagerCore workManagerImpl;
    public final UUID workId;

    public CancelWorkRunnable(WorkManagerCore workManagerImpl, UUID uuid) {
        super();
        this.workManagerImpl = workManagerImpl;
        this.workId = uuid;
    }

    @Override // work.WorkRunnable
    public void execute() {
        TransactionDatabase database = this.workManagerImpl.workDatabase;
        // The whole dependency chain is cancelled in one transaction. If anything throws,
        // setTransactionSuccessful is skipped and every state change rolls back.
        database.beginTransaction();
        try {
            cancelWorkAndDependents(this.workManagerImpl, this.workId.toString());
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Runs only after a commit, so schedulers see the cancelled states.
        notifySchedulers(this.workManagerImpl);
    }
}
