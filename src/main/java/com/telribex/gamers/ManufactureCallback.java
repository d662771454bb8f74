/*
 * Receives the properties result from the manufacture library and logs a debug success message
 * only when its status is 0. Any other status is ignored without logging.
 */
package com.telribex.gamers;

import com.telribex.gamers.util.GamerLog;
import com.meldator.manufacturelib.common.result.Result;
import com.meldator.manufacturelib.props.callback.PropertiesCallback;
import com.meldator.manufacturelib.props.entity.KSPropertiesEntity;

class ManufactureCallback implements PropertiesCallback {
	final GamesApplication application;

	ManufactureCallback(GamesApplication application) {
		this.application = application;
	}

	@Override
	public void onResult(Result<KSPropertiesEntity> result) {
		if (result.getStatus() == 0) {
			GamerLog.debug("Manufacture", "success");
		}
	}
}
