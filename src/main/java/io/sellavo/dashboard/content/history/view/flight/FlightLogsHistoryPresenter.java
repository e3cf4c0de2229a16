/*
 * Loads the pilot's flight logs and flight-time statistics through two independent repository
 * callbacks and pushes the results to the view. Each callback is wrapped in an RxJava Observable
 * that subscribes on the IO scheduler and delivers on the Android main thread. Before a flight
 * list reaches the view, each FlightEntity gets display names for its drone, batteries and
 * location, looked up from the stored repositories, with fallback text when a lookup returns null.
 * The progress indicator is turned on once and each stream hides it on completion or error, so
 * whichever finishes first hides it.
 */
package io.sellavo.dashboard.content.history.view.flight;

import android.annotation.SuppressLint;

import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.dashboard.options.flight.battery.helper.BatteryTransformer;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.entity.PilotStatisticsEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FlightLogsHistoryPresenter {

  private FlightLogsHistoryContract.View mView;

  private FlightRepository mFlightRepository;
  private final DroneRepository mDroneRepository;
  private final BatteryRepository mBatteryRepository;
  private final LocationRepository mLocationRepository;

  private final StatisticsRepository mStatisticsRepository;
  /**
   * Formats hours with at most one decimal digit and no trailing zero, e.g. 1.0 shows as "1" and
   * 2.34 as "2.3".
   */
  private DecimalFormat mHoursLoggedFormat;

  public FlightLogsHistoryPresenter(FlightLogsHistoryContract.View view,
      FlightRepository repository,
      DroneRepository droneRepository,
      BatteryRepository batteryRepository,
      LocationRepository locationRepository,
      StatisticsRepository statisticsRepository) {
    this.mView = view;
    this.mFlightRepository = repository;
    this.mDroneRepository = droneRepository;
    this.mBatteryRepository = batteryRepository;
    this.mLocationRepository = locationRepository;
    this.mStatisticsRepository = statisticsRepository;
    mHoursLoggedFormat = new DecimalFormat("0.#");
  }

  /**
   * Starts the flight-log and statistics requests side by side, each passing forceReload to its
   * repository, so their results may arrive in either order. The Disposables returned by both
   * subscribe calls are not kept, which is what the CheckResult suppression covers.
   */
  @SuppressLint("CheckResult")
  public void loadFlightLogs(boolean forceReload) {
    mView.showProgress(true);
    // Bridges the callback API into an Observable: because of subscribeOn, getFlightLogs is
    // invoked on an IO thread. onCompleted emits the named list, onEmpty emits an empty list and
    // onFail becomes an error.
    Observable.create(e -> mFlightRepository.getFlightLogs(forceReload,
            new FlightRepository.FlightListCallback() {
              @Override
              public void onCompleted(List<FlightEntity> flightEntityList) {
                // Names are attached before emission, so the list reaching doOnNext already
                // carries its display text.
                setAssociatedAssetsName(flightEntityList);
                e.onNext(flightEntityList);
                e.onComplete();
              }

              @Override
              public void onEmpty() {
                // Emitting an empty list rather than nothing drives the else branch below, which
                // hides the header and list and shows a total of 0.
                e.onNext(new ArrayList());
                e.onComplete();
              }

              @Override
              public void onFail(Exception exception) {
                e.onError(exception);
                e.onComplete();
              }

              @Override
              public void onAgressiveRecieved(List<FlightEntity> flightEntityList) {
                // This callback only fills in names on the list it receives and emits nothing, so
                // the view changes only through onCompleted, onEmpty or onFail.
                setAssociatedAssetsName(flightEntityList);
              }
            }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnError(throwable -> {
          // Runs on the main thread, and the error then reaches the subscribe error handler, which
          // only logs it.
          mView.showProgress(false);
          mView.showToast("Unable to retrieve your latest flight logs");
          Timber.d("getFlightLogs-onError" + throwable.toString());
        })
        .doOnNext(o -> {
          // The cast is needed because the Observable built by create here is untyped.
          List<FlightEntity> flightEntityList = (List<FlightEntity>) o;
          if (!flightEntityList.isEmpty()) {
            // Sorts in place by FlightEntity's own compareTo ordering before the same list object
            // is handed to the adapter.
            Collections.sort(flightEntityList);
            mView.showCountHeader(true);
            mView.showListOnSuccess(true);
            mView.updateFlightLogsAdapter(flightEntityList);
            // The total is the size of this list, e.g. 12 entries show as "12".
            mView.setTotalFlights(String.valueOf(flightEntityList.size()));
          } else {
            mView.showCountHeader(false);
            mView.showListOnSuccess(false);
            mView.setTotalFlights(String.valueOf(0));
          }
        })
        .doOnComplete(() -> {
          // Runs only on normal completion; the error path hides the indicator in doOnError
          // instead.
          mView.showProgress(false);
        })
        .subscribe(o -> {
        }, throwable -> {
          Timber.d(throwable);
        });

    // Statistics are fetched on their own stream; a failure here shows the same toast text as a
    // flight-log failure and also hides the shared progress indicator.
    Observable.create(e -> mStatisticsRepository.getPilotStatistics(forceReload,
            new StatisticsRepository.PilotStatisticsActionRequestStatusCallback() {
              @Override
              public void onSuccess(PilotStatisticsEntity stats) {
                e.onNext(stats);
                e.onComplete();
              }

              @Override
              public void onFail(Exception exception) {
                // Only onError is signalled, which ends the stream, so doOnComplete does not run
                // on this path.
                e.onError(exception);
              }
            }))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnError(throwable -> {
          mView.showProgress(false);
          mView.showToast("Unable to retrieve your latest flight logs");
          Timber.d("getFlightLogs-onError" + throwable.toString());
        })
        .doOnNext(o -> {
          PilotStatisticsEntity stats = (PilotStatisticsEntity) o;
          // When the total flight time is null, the hours-logged text is left unchanged.
          if (stats.getTotalUserFlightTime() != null) {
            // The total is read as minutes through its string form, parsed to a double and
            // converted to hours by DateAndTimeUtil. A string that fails to parse throws inside
            // doOnNext and ends up in the subscribe error handler, which only logs it.
            Double hours = DateAndTimeUtil.convertMinuteToHours(Double.parseDouble(String.valueOf(stats.getTotalUserFlightTime())));
            mView.setHoursLogged(mHoursLoggedFormat.format(hours));
          }
        })
        .doOnComplete(() ->
            mView.showProgress(false))
        .subscribe(o -> {
        }, throwable -> {
          Timber.d(throwable);
        });
  }

  /**
   * Sets drone, battery and location display names on each entity in place, with three stored
   * lookups per flight. An empty list changes nothing.
   */
  final void setAssociatedAssetsName(List<FlightEntity> flightEntityList) {
    for (FlightEntity entity : flightEntityList) {
      setDroneFriendlyName(entity);
      setBatteryFriendlyName(entity);
      setLocationFriendlyName(entity);
    }
  }

  /**
   * Prefers the stored location's friendly name. Otherwise it shows raw coordinates when both are
   * non-blank, e.g. "51.5 / -0.1", and "Unavailable" when either is null or blank.
   */
  private void setLocationFriendlyName(FlightEntity flightEntity) {
    LocationEntity storedLocationEntities = mLocationRepository.getStoredLocation(flightEntity.getLocationId());

    if (storedLocationEntities != null) {
      flightEntity.setLocationFriendlyName(storedLocationEntities.getFriendlyName());
    } else {
      if (flightEntity.getLatitude() != null && flightEntity.getLatitude().trim().length() > 0 && flightEntity.getLongitude() != null && flightEntity.getLongitude().trim().length() > 0)
        flightEntity.setLocationFriendlyName(flightEntity.getLatitude() + " / " + flightEntity.getLongitude());
      else
        flightEntity.setLocationFriendlyName("Unavailable");
    }
  }

  /**
   * A null battery id list gives "None". A null lookup result gives the id count, e.g. three ids
   * become "3 Unavailable". Otherwise BatteryTransformer builds the text from the ids and the
   * stored batteries.
   */
  private void setBatteryFriendlyName(FlightEntity flightEntity) {
    if (null != flightEntity.getBatteryIds()) {
      List<BatteryEntity> batteryEntities = mBatteryRepository.getStoredBatteries(flightEntity.getBatteryIds());

      if (batteryEntities != null) {
        flightEntity.setBatteryFriendlyName(BatteryTransformer.extractIdentifiers(flightEntity.getBatteryIds(),
            batteryEntities));
      } else {
        flightEntity.setBatteryFriendlyName(flightEntity.getBatteryIds().size() + " Unavailable");
      }
    } else {
      flightEntity.setBatteryFriendlyName("None");
    }
  }

  /**
   * Shows the stored drone's identifier, or "Unavailable" when no stored drone matches the
   * flight's drone id.
   */
  private void setDroneFriendlyName(FlightEntity flightEntity) {
    DroneEntity storedDroneEntity = mDroneRepository.getStoredDrone(flightEntity.getDroneId());
    if (storedDroneEntity != null) {
      flightEntity.setDroneFriendlyName(storedDroneEntity.getIdentifier());
    } else {
      flightEntity.setDroneFriendlyName("Unavailable");
    }
  }

  /**
   * Only forwards the chosen flight to the view's edit navigation.
   */
  public void setSelectedFlightLogForEdit(FlightEntity flightEntity) {
    mView.navigateToEditFlight(flightEntity);
  }
}
