/*
 * Runnable that asks a measurement service's remote end to reset data with the given request. It
 * logs an error when there is no connection or the remote call throws.
 */
package unnamed;

import android.os.RemoteException;

public final class ResetDataTask implements Runnable {
   public final MeasurementService service;
   public final ResetRequest request;

   public ResetDataTask(MeasurementService service, ResetRequest request) {
      this.service = service;
      this.request = request;
   }

   @Override
   public final void run() {
      RemoteService remoteService = MeasurementService.getRemoteService(this.service);
      if (remoteService == null) {
         this.service.getLogger().error().log("Failed to reset data on the service: not connected to service");
      } else {
         try {
            remoteService.resetData(this.request);
         } catch (RemoteException e) {
            this.service.getLogger().error().log("Failed to reset data on the service: remote exception", e);
         }

         // Runs after both success and a RemoteException, but not when there was no connection.
         MeasurementService.onRemoteCallCompleted(this.service);
      }

   }
}
