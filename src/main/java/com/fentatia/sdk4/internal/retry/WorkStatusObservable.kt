package com.fentatia.sdk4.internal.retry

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.util.Log
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State
import com.fentatia.sdk4.work.DefaultBackgroundWorkManager
import com.fentatia.sdk4.work.JobSpecification
import com.fentatia.sdk4.workmanager.internal.WorkInputPersistence
import com.fentatia.sdk4.workmanager.internal.WorkOutputPersistence
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.absoluteValue

internal fun <I, O> LiveData<List<WorkInfo>>.asObservable(
  jobId: String,
  workInputDataPersistence: WorkInputPersistence<in I>,
  workOutputPersistence: WorkOutputPersistence<O>,
  retryManager: DefaultBackgroundWorkManager
): Observable<O> {
  // Each subscription registers its own LiveData observer; disposing it removes the observer and
  // cancels the job.
  return Observable.create<O> { emitter ->
    val observer = Observer<List<WorkInfo>> { workStatuses ->
      val latest = workStatuses?.findLatest(jobId)
      // Statuses for other jobs, or an empty list, produce no emission.
      if (latest != null) {
        handleStatus(jobId, latest, workInputDataPersistence, workOutputPersistence, emitter)
      }
    }
    observeForever(observer)
    emitter.setCancellable {
      // LiveData observers must be removed on the main thread
      Completable.fromAction {
        this.removeObserver(observer)
        retryManager.cancelByJobId(jobId)
      }.subscribeOn(AndroidSchedulers.mainThread()).subscribe()
    }
  }!!
}

private fun <I, O> handleStatus(
  jobId: String,
  status: WorkInfo,
  workInputDataPersistence: WorkInputPersistence<in I>,
  workOutputDataPersistence: WorkOutputPersistence<out O>,
  emitter: ObservableEmitter<O>
) {
  // Parse job specifications from WorkStatus
  val specification = JobSpecification(status)

  // Logs a hash of the job id rather than the id itself.
  Log.i("RetryWorkManager", "(${jobId.hashCode().absoluteValue}) - ${status.state.toString()}' outputSize='${status.outputData.keyValueMap.size}'")
  when (status.state) {
      // Complete call to worker and clean up data stores
      State.SUCCEEDED -> {
          emitter.doIfNotDisposed {
              emitter.sendResultInOnNext(specification, workOutputDataPersistence, workInputDataPersistence, true)
          }
      }
      // Retry if error.
      State.FAILED, State.CANCELLED -> {
          emitter.doIfNotDisposed {
              // Failed or cancelled work held until start emits nothing; only one not held back
              // either asks for a retry or ends the stream with an error.
              if (!specification.postponeTillStart) {
                  when {
                      // A retry emits any output but keeps the input data and leaves the stream
                      // open.
                      specification.shouldRetry -> emitter.sendResultInOnNext(specification, workOutputDataPersistence, workInputDataPersistence)
                      else -> emitter.sendResultInOnNext(specification, workOutputDataPersistence, workInputDataPersistence, error = true)
                  }
              }
          }
      }
      // Enqueued, running and blocked work has nothing to report yet.
      else -> Unit
  }
}

private fun <I, O> ObservableEmitter<O>.sendResultInOnNext(
  jobSpec: JobSpecification,
  workOutputDataPersistence: WorkOutputPersistence<out O>,
  workInputDataPersistence: WorkInputPersistence<in I>,
  complete: Boolean = false,
  error: Boolean = false
) {
  // get data
  jobSpec.outputDataId?.let { outputId -> workOutputDataPersistence.getOutput(outputId)?.let { output -> onNext(output) } }
  // delete data
  jobSpec.outputDataId?.let { workOutputDataPersistence.deleteOutputDataById(it) }
  // Input data is kept while more attempts may follow and deleted only when the job ends.
  if (error || complete) deleteInput(jobSpec, workInputDataPersistence)
  // onComplete comes after onNext, so a stored output is delivered before completion.
  if(complete) onComplete()
  if (error) {onError(JobFailedException(jobSpec.errorMessage))}
}

private fun <I> deleteInput(jobSpec: JobSpecification, workInputDataPersistence: WorkInputPersistence<in I>) {
  (jobSpec.asInputData().toMap()["\$>_input_data_id"] as? String)?.let { workInputDataPersistence.deleteInputDataById(it) }
}

private fun <T> ObservableEmitter<T>.doIfNotDisposed(func: (ObservableEmitter<T>) -> Unit) {
  if (!isDisposed) {
    func.invoke(this)
  }
}

private fun List<WorkInfo>.findLatest(jobId: String): WorkInfo? {
  // check to see there is more than a single work status
  when (size) {
    // An empty status list means nothing to report yet.
    0 -> return null
    1 -> {
      // if there is only one work status, return it when its job id matches.
      val jobSpecification = JobSpecification(this[0])
      return if (jobSpecification.jobId == jobId) this[0] else null
    }
    else -> {
      // more than one work status than return the status with the highest attempt count and regularly scheduled status.
      // Find all status's matching the provided jobId
      val filteredStatuses = mapIndexed { index, workStatus -> IndexedSpec(index, JobSpecification(workStatus)) }.filter { indexedSpec -> indexedSpec.spec.jobId == jobId }
      if (filteredStatuses.isEmpty()) return null

      // use reduce to find the latest result by comparing each possible result in one pass.
      val latest = filteredStatuses.reduce { a, b ->
        val comparison = a.spec.attempt - b.spec.attempt
        // The higher attempt count wins, e.g. attempt 3 beats attempt 2.
        when {
          comparison > 0 -> a
          comparison == 0 -> {
            // if the attempt count is equal, then state of postponeTillStart will determine the latest
            when {
              // On equal attempts, a status held until start loses to the other one.
              a.spec.postponeTillStart -> b
              else -> a
            }
          }
          else -> b
        }
      }
      // Returns the original status object, located through the index kept alongside its parsed
      // spec.
      return this[latest.index]
    }
  }
}

private class IndexedSpec(val index: Int, val spec: JobSpecification)
