/*
 * Minimal bound service whose binder exposes a single call that makes the service call stopSelf on
 * itself.
 */
package com.normetec.prismandroid.service.saleuse;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SaleuseService extends Service {

	public class SaleuseBinder extends Binder {

		public void stop() {
			stopSelf();
		}
	}

	private final SaleuseBinder binder = new SaleuseBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
