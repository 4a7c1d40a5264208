/*
 * Scans a device QR code with the back camera and moves on according to the result. onViewCreated
 * takes the activity-scoped MhiDeviceViewModel, clears any earlier QR result, and starts observing
 * the decoded result and the error flag. It then asks for camera permission. If permission is
 * granted, CameraX binds a preview and an image analyzer to the view lifecycle, and each decoded
 * string goes to viewModel.saveQRCodeInfo. Whatever the view model publishes then drives
 * navigation: a non-null result opens power-on initialization, and a true error flag opens the
 * scan-failed screen. If permission is denied, manual admin entry opens instead.
 */
package com.norvator.mint.fragments.mhi.setup

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.common.util.concurrent.ListenableFuture
import com.norvator.mint.MainActivity
import com.norvator.mint.R
import com.norvator.mint.baseFiles.MintBaseFragment
import com.norvator.mint.databinding.FragmentMhiScanQrCodeScannerBinding
import com.norvator.mint.fragments.manage_plan.navigateSafe
import com.norvator.mint.fragments.manage_plan.popBackStackSafe
import com.norvator.mint.model.mhi_device_mgmt.MhiDeviceQRCodeResult
import com.norvator.mint.viewmodels.mhi_device_mgmt.MhiDeviceViewModel

class MHIScanQRCodeScannerFragment : MintBaseFragment() {
    private var binding: FragmentMhiScanQrCodeScannerBinding? = null
    /**
     * Assigned in onViewCreated. reloadData depends on that assignment having happened first.
     */
    private lateinit var viewModel: MhiDeviceViewModel
    private val getBinding get() = binding ?: throw IllegalStateException(getString(R.string.errorBinding))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        binding = FragmentMhiScanQrCodeScannerBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun reloadData() {
        // Clears the shared QR result so that a stale value does not trigger navigation when data
        // is reloaded.
        viewModel.resetQRCodeInfo()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).navigation.visibility = View.GONE
        (activity as MainActivity).setMainStatusBarColor()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the same instance and its QR state are shared with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(MhiDeviceViewModel::class.java)
        // Reset before observing, because LiveData replays its current value to a new observer.
        // Without the reset, a result from an earlier scan would navigate away immediately.
        viewModel.resetQRCodeInfo()
        // This block is guarded by a type check, unlike the unchecked casts in onResume.
        if (activity is MainActivity) {
            (activity as MainActivity).setMainStatusBarColor()
            (activity as MainActivity).navigation.visibility = View.GONE
        }

        // Before API 30, the window falls back to resize mode with the keyboard hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
        } else {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.deviceQRCodeInfo.observe(
            viewLifecycleOwner
        ) { qrCodeInfo ->
            onDeviceQRCodeInfoChanged(qrCodeInfo)
        }

        viewModel.isQRCodeScanningError.observe(
            viewLifecycleOwner
        ) { isQRCodeScanningError ->
            onQRCodeScanningErrorChanged(isQRCodeScanningError)
        }

        getBinding.backButton.setOnClickListener { onBackButtonClicked(it) }

        requestCameraPermission()
    }

    private fun onDeviceQRCodeInfoChanged(qrCodeInfo: MhiDeviceQRCodeResult?) {
        // Any non-null result navigates forward. Its content is not inspected here.
        qrCodeInfo?.let { _ ->
            navigateSafe(findNavController(), MHIScanQRCodeScannerFragmentDirections.actionPowerOnInitialization())
        }
    }

    private fun onQRCodeScanningErrorChanged(isQRCodeScanningError: Boolean?) {
        // Null and false are both ignored. Only true leads to the failure screen.
        isQRCodeScanningError?.let { error ->
            if (error) {
                navigateSafe(
                    findNavController(),
                    MHIScanQRCodeScannerFragmentDirections.actionScanQRCodeFailedFragment()
                )
            }
        }
    }

    private fun onBackButtonClicked(view: View) {
        popBackStackSafe(findNavController())
    }

    private fun requestCameraPermission() {
        // Runs each time the view is created, so permission is checked again when the user returns
        // to this screen.
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission())
    { isGranted -> onCameraPermissionResult(isGranted) }

    // Without camera access the admin details have to be entered manually.
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startCamera()
        } else {
            navigateSafe(
                findNavController(),
                MHIScanQRCodeScannerFragmentDirections.actionEnterAdminDetailsManuallyFragment()
            )
        }
    }

    private fun startCamera() {
        // getInstance returns a future. The listener runs on the main executor once the provider
        // is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get() does not block here, because the listener runs only after the future has
        // completed.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

        val preview: Preview = Preview.Builder().build()
        preview.setSurfaceProvider(getBinding.cameraPreviewView.surfaceProvider)

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // KEEP_ONLY_LATEST drops frames while the analyzer is busy, so only the newest frame waits
        // to be analyzed.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The analyzer runs on the main thread, so the callback can touch the view model directly.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), QRCodeAnalyzer { qrCode ->
            onQRCodeScanned(qrCode)
        })

        // Clears any use cases bound earlier, for example after the view is recreated, before the
        // preview and analysis are bound again.
        cameraProvider.unbindAll()
        // The camera is tied to the view lifecycle, so it stops when the view is destroyed.
        cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageAnalysis)
    }

    companion object {
        const val TAG = "MHI_QR_TAG"
    }

    private fun onQRCodeScanned(qrCode: String) {
        saveScannedQRCode(qrCode)
    }

    /**
     * Hands the raw scanned text to the view model. The navigation that follows comes only from
     * the two observers registered in onViewCreated.
     */
    private fun saveScannedQRCode(scannedJsonString: String) {
        viewModel.saveQRCodeInfo(scannedJsonString)
    }
}
